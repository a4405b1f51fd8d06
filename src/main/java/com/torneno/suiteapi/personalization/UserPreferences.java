package com.torneno.suiteapi.personalization;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A user's own locale, time zone and calendar; each is null when the user has not chosen one.
 */
public class UserPreferences implements Serializable {
  private static final long serialVersionUID = 1L;

  private Locale _locale;
  private TimeZone _timeZone;
  private String _calendarID;

  public Locale getLocale() {
    return _locale;
  }

  public void setLocale(Locale locale_) {
    _locale = locale_;
  }

  public TimeZone getTimeZone() {
    return _timeZone;
  }

  public void setTimeZone(TimeZone timeZone_) {
    _timeZone = timeZone_;
  }

  public String getCalendarID() {
    return _calendarID;
  }

  public void setCalendarID(String calendarID_) {
    _calendarID = calendarID_;
  }
}
