package com.jaldedor.rose;

/** One leaf: a textured square of side 2. */
public class LeafQuad extends WallpaperQuad {
  public LeafQuad() {
    // A half side of 1 spans -1 to 1.
    super(1F);
  }
}
