package com.torneno.util;

/**
 * Rounding that tolerates the noise of floating-point arithmetic.
 */
public class Tolerance {

  /**
   * Relative tolerance within which a value counts as the whole number next to it.
   */
  private static final double EPSILON = 1E-9;

  /**
   * The floor of the value, except that a value just below a whole number (such as
   * 539.9999999999 from 0.375 * 1440) gives that whole number.
   */
  public static int floor(double value_) {
    double rounded = Math.rint(value_);
    if (Math.abs(value_ - rounded) <= EPSILON * Math.max(1.0, Math.abs(value_))) {
      return (int) rounded;
    }
    return (int) Math.floor(value_);
  }
}
