package com.jaldedor.rose;

/** The leaf of the farthest layer. */
public class La extends LeafQuad {
}
