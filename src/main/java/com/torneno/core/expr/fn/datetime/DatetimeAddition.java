package com.torneno.core.expr.fn.datetime;

import com.torneno.core.Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Adds a time zone's offset to GMT times and subtracts it from local wall-clock times. A
 * wall-clock time is a Date or GMT Calendar whose fields read as the local time, so that day and
 * minute arithmetic on it is free of daylight-saving jumps.
 */
public class DatetimeAddition {

  /**
   * The wall-clock time, in the time zone, of the given instant, as a GMT calendar.
   */
  public static Calendar addCalendar(Date instant_, TimeZone timeZone_) {
    Calendar wall = Calendar.getInstance(Constants.GMT);
    wall.setTimeInMillis(instant_.getTime() + timeZone_.getOffset(instant_.getTime()));
    return wall;
  }

  /**
   * The instant of the given wall-clock time in the time zone, as a calendar of that zone.
   */
  public static Calendar subtractCalendar(Date wallClock_, TimeZone timeZone_) {
    Calendar instant = Calendar.getInstance(timeZone_);
    instant.setTimeInMillis(wallClock_.getTime() - ToGMT.offsetMillis(wallClock_.getTime(), timeZone_));
    return instant;
  }
}
