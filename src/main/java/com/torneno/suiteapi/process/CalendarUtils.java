package com.torneno.suiteapi.process;

/**
 * Checks for calendar settings of process models.
 */
public class CalendarUtils {

  /**
   * Returns the number of interval units as given.
   *
   * @throws IllegalArgumentException if the number is negative
   */
  public static Long verifyInterval(Long units_) {
    if (units_ != null && units_.longValue() < 0) {
      throw new IllegalArgumentException("Interval <" + units_ + "> can't be negative");
    }
    return units_;
  }
}
