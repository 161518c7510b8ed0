package com.jaldedor.rose;

/** The leaf of the nearest layer. */
public class Leaf extends LeafQuad {
}
