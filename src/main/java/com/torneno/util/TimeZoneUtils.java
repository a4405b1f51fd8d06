package com.torneno.util;

import com.torneno.i18n.I18nConstants;

import java.util.TimeZone;

import javax.servlet.http.HttpSession;

/**
 * Time zone helpers.
 */
public final class TimeZoneUtils {

  private static final TimeZone GMT = TimeZone.getTimeZone("GMT");

  private TimeZoneUtils() {
  }

  /**
   * @return the zone of the ID, or GMT if the ID is null, empty or unknown
   */
  public static TimeZone getTimeZoneOrGMT(String timeZoneId) {
    if (timeZoneId == null || timeZoneId.isEmpty()) {
      return GMT;
    }
    return TimeZone.getTimeZone(timeZoneId);
  }

  /**
   * @return the zone whose ID the session holds as the user's preferred time zone, or null if it
   *         holds none
   */
  public static TimeZone getCurrentTimeZone(HttpSession session) {
    String timeZoneId = (String) session.getAttribute(I18nConstants.USER_PREFERRED_TIMEZONE);
    return timeZoneId == null ? null : getTimeZoneOrGMT(timeZoneId);
  }
}
