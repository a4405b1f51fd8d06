package com.torneno.core.type;

import java.util.Date;

/**
 * Casts between Java times and the engine's date and timestamp values, which count days from the
 * engine epoch, 2000-01-01 00:00 GMT: a date is a whole number of days, a timestamp a fractional
 * one.
 */
public class Cast {

  private static final double MILLIS_PER_DAY = 86400000.0;

  /**
   * 2000-01-01 00:00 GMT in Java milliseconds.
   */
  private static final long EPOCH_MILLIS = 946684800000L;

  /**
   * The engine date (days since the engine epoch) of the given time, counted in GMT.
   */
  public static int toKDate(Date date_) {
    return (int) Math.floor(toKTimestamp(date_.getTime()));
  }

  /**
   * The engine timestamp (fractional days since the engine epoch) of the given Java time in
   * milliseconds.
   */
  public static double toKTimestamp(long millis_) {
    return (millis_ - EPOCH_MILLIS) / MILLIS_PER_DAY;
  }
}
