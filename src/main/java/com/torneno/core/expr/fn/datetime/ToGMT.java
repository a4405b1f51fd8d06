package com.torneno.core.expr.fn.datetime;

import com.torneno.core.Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts local wall-clock times to GMT. A wall-clock time is given as a Date whose GMT fields
 * read as the local time (the form the datetime functions and working calendars work in).
 */
public class ToGMT {

  private static final double MILLIS_PER_DAY = 86400000.0;

  /**
   * The offset from GMT, in days, of the time zone at the given local wall-clock time; for
   * example 1/24 for one hour east of Greenwich.
   */
  public static double toGMTOffset(Date wallClock_, TimeZone timeZone_) {
    return offsetMillis(wallClock_.getTime(), timeZone_) / MILLIS_PER_DAY;
  }

  /**
   * The offset from GMT, in milliseconds, of the time zone at the given local wall-clock time.
   */
  static long offsetMillis(long wallClock_, TimeZone timeZone_) {
    Calendar wall = Calendar.getInstance(Constants.GMT);
    wall.setTimeInMillis(wallClock_);
    Calendar local = Calendar.getInstance(timeZone_);
    local.clear();
    local.set(wall.get(Calendar.YEAR), wall.get(Calendar.MONTH), wall.get(Calendar.DAY_OF_MONTH),
      wall.get(Calendar.HOUR_OF_DAY), wall.get(Calendar.MINUTE), wall.get(Calendar.SECOND));
    local.set(Calendar.MILLISECOND, wall.get(Calendar.MILLISECOND));
    return wallClock_ - local.getTimeInMillis();
  }
}
