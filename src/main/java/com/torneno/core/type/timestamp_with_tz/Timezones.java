package com.torneno.core.type.timestamp_with_tz;

import java.util.TimeZone;

/**
 * Time zones by their ids (such as "America/New_York" or "GMT").
 */
public class Timezones {

  /**
   * The time zone of the id; an unknown id gives GMT.
   */
  public static TimeZone getTimeZone(String id_) {
    return TimeZone.getTimeZone(id_);
  }
}
