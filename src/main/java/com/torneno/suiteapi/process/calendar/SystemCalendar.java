package com.torneno.suiteapi.process.calendar;

/**
 * The site's default working calendar.
 */
public class SystemCalendar extends WorkingCalendar {
}
