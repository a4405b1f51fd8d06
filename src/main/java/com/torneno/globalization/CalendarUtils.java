package com.torneno.globalization;

import com.torneno.i18n.LocaleUtils;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * Locale- and calendar-aware formatters for the user interface.
 */
public class CalendarUtils {

  /**
   * Session attribute holding the id of the user's calendar system (such as "gregorian" or
   * "buddhist").
   */
  private static final String CALENDAR_ID_ATTRIBUTE = "currentEnabledCalendarID";

  /**
   * The short time-of-day formatter for the locale and calendar of the session's user, in the
   * server's default time zone as the JDK knows it, so it shows the times of java.util and
   * java.sql dates as they were built.
   */
  public static DateFormat getCalendarTimeDisplayFormatter(HttpSession session_) {
    Locale locale = LocaleUtils.getCurrentLocale(session_);
    String calendarId = (String) session_.getAttribute(CALENDAR_ID_ATTRIBUTE);
    DateFormat format = getTimeFormatter(locale != null ? locale : Locale.getDefault(), calendarId);
    format.setTimeZone(TimeZone.getTimeZone(java.util.TimeZone.getDefault().getID(), TimeZone.TIMEZONE_JDK));
    return format;
  }

  /**
   * The short time-of-day formatter that reads and writes the times of the time picker for the
   * locale and calendar. It works in GMT, so a parsed time is its milliseconds past midnight.
   */
  public static DateFormat getTimePickerFormatter(Locale locale_, String calendarId_) {
    DateFormat format = getTimeFormatter(locale_, calendarId_);
    format.setTimeZone(TimeZone.GMT_ZONE);
    return format;
  }

  private static DateFormat getTimeFormatter(Locale locale_, String calendarId_) {
    ULocale locale = ULocale.forLocale(locale_);
    if (calendarId_ != null && calendarId_.length() > 0) {
      locale = locale.setKeywordValue("calendar", calendarId_);
    }
    return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
  }
}
