package com.jaldedor.rose;

import java.util.Random;

/** The random values that spread the leaves and turn them. */
public class RandomMotion {
  private static final Random RANDOM = new Random();

  /** A value spread evenly between -range and range. */
  public static float aFloat(float range) {
    // nextFloat lies in [0, 1), so the result lies in [-range, range).
    return (RANDOM.nextFloat() * 2F - 1F) * range;
  }

  /** 1 or -1, at random. */
  public static int amduong() {
    return RANDOM.nextBoolean() ? 1 : -1;
  }
}
