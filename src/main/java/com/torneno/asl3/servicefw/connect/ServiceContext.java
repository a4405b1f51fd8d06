package com.torneno.asl3.servicefw.connect;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The caller's identity, its i18n settings and attributes, handed to every service call.
 */
public interface ServiceContext {

  ASLIdentity getIdentity();

  Locale getLocale();

  void setLocale(Locale locale);

  TimeZone getTimeZone();

  void setTimeZone(TimeZone tz);

  String getCalendarID();

  void setCalendarID(String calendarID);

  void setAttribute(String key, Object o);

  Object getAttribute(String key);
}
