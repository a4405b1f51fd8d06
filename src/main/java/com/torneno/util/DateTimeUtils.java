package com.torneno.util;

/**
 * Date and time helpers.
 */
public class DateTimeUtils {

  private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

  /**
   * Drops the date part of a time in milliseconds, giving the milliseconds past midnight
   * (between 0 and one day exclusive); times before the epoch wrap back into the day.
   */
  public static int normalizeTime(long time_) {
    long ms = time_ % MILLIS_PER_DAY;
    if (ms < 0) {
      ms += MILLIS_PER_DAY;
    }
    return (int) ms;
  }
}
