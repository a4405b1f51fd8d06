/*
 * Builds working calendars from per-weekday lists of periods, each a start minute after midnight
 * and a length, plus dated exceptions. It then checks range counts in minutes, hours and days,
 * work-time tests, and the add operations against hand-counted times in March 2024, GMT, where day
 * 9 is a Saturday and day 11 the next Monday. The expected values show that reversed ranges count
 * negatively and that the caller's Calendar is left unchanged. They also show that an add starting
 * in off time, or ending exactly at a period's end, lands on the start of the next working period.
 */
package com.torneno.suiteapi.process.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class WorkingCalendarTest {

  /**
   * Every date is built in this fixed zone, so expected times do not depend on the machine's
   * default zone.
   */
  private static final TimeZone GMT = TimeZone.getTimeZone("GMT");

  /** Week of Monday 2024-03-04 (before the 2024 daylight-saving changes). */
  private static Calendar at(int day, int hour, int minute) {
    Calendar cal = Calendar.getInstance(GMT);
    // clear() also zeroes seconds and milliseconds, so two calls with the same arguments compare
    // equal through getTime().
    cal.clear();
    cal.set(2024, Calendar.MARCH, day, hour, minute, 0);
    return cal;
  }

  private static CalendarElement[] hours(int... startAndLength) {
    CalendarElement[] day = new CalendarElement[startAndLength.length / 2];
    for (int i = 0; i < day.length; i++) {
      day[i] = new CalendarElement(startAndLength[2 * i], startAndLength[2 * i + 1]);
    }
    return day;
  }

  /** Monday to Friday, 9:00 to 17:00. */
  private static WorkingCalendar nineToFive() {
    WorkingCalendar wc = new WorkingCalendar();
    CalendarElement[] none = new CalendarElement[0];
    CalendarElement[] day = hours(540, 480);
    // Index 0 is Sunday and index 6 Saturday, following Calendar.DAY_OF_WEEK minus one.
    wc.setDefaultDayOfWeek(new CalendarElement[][] {none, day, day, day, day, day, none});
    return wc;
  }

  /**
   * Monday to Friday 8:00-12:00 and 13:00-17:00; Wednesday 6 March a holiday, Saturday 9 March a
   * working day from 10:00 to 14:00.
   */
  private static WorkingCalendar splitShift() {
    WorkingCalendar wc = new WorkingCalendar();
    CalendarElement[] none = new CalendarElement[0];
    // Two periods: 480 for 240 minutes is 8:00 to 12:00, and 780 for 240 is 13:00 to 17:00.
    CalendarElement[] day = hours(480, 240, 780, 240);
    wc.setDefaultDayOfWeek(new CalendarElement[][] {none, day, day, day, day, day, none});
    // A length of 0 is what turns day 6 into a holiday; the 600, 240 pair means 10:00 plus four
    // hours.
    wc.setSpecific(new CalendarDateElement[] {
      new CalendarDateElement(new Date(at(6, 0, 0).getTimeInMillis()), 0, 0),
      new CalendarDateElement(new Date(at(9, 0, 0).getTimeInMillis()), 600, 240)});
    return wc;
  }

  @Test
  public void workingMinutesAcrossNightsAndWeekends() {
    WorkingCalendar wc = nineToFive();
    // Monday 10:00 to 17:00 is 420 minutes and Tuesday 9:00 to 12:00 is 180, giving 600.
    assertEquals(600, wc.workingMinutesInRange(at(4, 10, 0), at(5, 12, 0)));
    assertEquals(-600, wc.workingMinutesInRange(at(5, 12, 0), at(4, 10, 0)));
    assertEquals(390, wc.workingMinutesInRange(at(4, 10, 0), at(4, 16, 30)));
    assertEquals(420 + 480 + 480, wc.workingMinutesInRange(at(4, 10, 0), at(7, 9, 0)));
    assertEquals(120 + 60, wc.workingMinutesInRange(at(8, 15, 0), at(11, 10, 0)));
    assertEquals(420 + 480, wc.workingMinutesInRange(at(4, 10, 0), at(6, 0, 0)));
    // 61 working minutes give 2 hours, so any part of an hour counts as a whole one.
    assertEquals(2, wc.workingHoursInRange(at(4, 10, 0), at(4, 11, 1)));
    assertEquals(2, wc.workingHoursInRange(at(4, 10, 0), at(4, 12, 0)));
  }

  @Test
  public void splitShiftHolidaysAndWorkingSaturday() {
    WorkingCalendar wc = splitShift();
    assertEquals(120, wc.workingMinutesInRange(at(4, 11, 0), at(4, 14, 0)));
    // Friday 16:00 to 17:00 is 60, the working Saturday adds its 240, and Monday 8:00 to 9:00 adds
    // 60.
    assertEquals(60 + 240 + 60, wc.workingMinutesInRange(at(8, 16, 0), at(11, 9, 0)));
    assertEquals(0, wc.workingMinutesInRange(at(6, 9, 0), at(6, 16, 0)));
    assertFalse(wc.isWorkingDay(at(6, 12, 0)));
    assertTrue(wc.isWorkingDay(at(9, 12, 0)));
    // Monday, Tuesday, Thursday, Friday and the special Saturday make 5; the Wednesday holiday and
    // Sunday are left out.
    assertEquals(5, wc.workingDaysInRange(at(4, 0, 0), at(10, 0, 0)));
    // 30 minutes run until 12:00, the lunch gap is skipped, and the other 30 run from 13:00.
    assertEquals(at(4, 13, 30).getTime(), wc.addMinutes(at(4, 11, 30), 60).getTime());
  }

  @Test
  public void workTime() {
    WorkingCalendar wc = nineToFive();
    // A period's start is inclusive and its end exclusive: 16:59 is work time, 17:00 is not.
    assertTrue(wc.isWorkTime(at(4, 9, 0)));
    assertTrue(wc.isWorkTime(at(4, 16, 59)));
    assertFalse(wc.isWorkTime(at(4, 17, 0)));
    assertFalse(wc.isWorkTime(at(9, 12, 0)));
  }

  @Test
  public void workingDaysLeaveTheCallersCalendarAlone() {
    WorkingCalendar wc = nineToFive();
    Calendar start = at(4, 10, 0);
    // Both end days count: Monday 4 through Friday 8 plus Monday 11 make 6.
    assertEquals(6, wc.workingDaysInRange(start, at(11, 10, 0)));
    assertEquals(at(4, 10, 0).getTime(), start.getTime());
    assertEquals(-5, wc.workingDaysInRange(at(10, 10, 0), start));
    Calendar end = at(5, 9, 0);
    assertEquals(2, wc.workingDaysInRange(start, end));
    assertEquals(at(5, 9, 0).getTime(), end.getTime());
  }

  @Test
  public void addOperationsSkipNightsWeekendsAndHolidays() {
    WorkingCalendar wc = nineToFive();
    Calendar base = at(4, 16, 30);
    assertEquals(at(5, 9, 30).getTime(), wc.addMinutes(base, 60).getTime());
    assertEquals(at(4, 16, 30).getTime(), base.getTime());
    assertEquals(at(11, 10, 0).getTime(), wc.addHours(at(8, 16, 0), 2).getTime());
    // Adding nothing from a Saturday still moves the time to the next opening, Monday 9:00.
    assertEquals(at(11, 9, 0).getTime(), wc.addMinutes(at(9, 12, 0), 0).getTime());
    // The hour ends exactly at Tuesday 17:00, so the result moves past the Wednesday holiday to
    // Thursday's 8:00 opening.
    assertEquals(at(7, 8, 0).getTime(), splitShift().addHours(at(5, 16, 0), 1).getTime());
  }

  @Test
  public void addDaysLeavesBaseAlone() {
    WorkingCalendar wc = nineToFive();
    Calendar base = at(4, 10, 0);
    assertEquals(at(5, 10, 0).getTime(), wc.addDays(base, 1).getTime());
    assertEquals(at(4, 10, 0).getTime(), base.getTime());
    assertEquals(at(11, 10, 0).getTime(), wc.addDays(at(8, 10, 0), 1).getTime());
    assertEquals(at(11, 9, 0).getTime(), wc.addDays(at(9, 10, 0), 0).getTime());
  }

  @Test(expected = IllegalArgumentException.class)
  public void negativeMinutesAreRefused() {
    nineToFive().addMinutes(at(4, 10, 0), -1);
  }

  @Test
  public void weekShorterThanSevenDays() {
    WorkingCalendar wc = new WorkingCalendar();
    CalendarElement[] day = hours(540, 480);
    // Only five entries are given, Sunday to Thursday; Friday and Saturday fall past the end of
    // the array and count as non-working.
    wc.setDefaultDayOfWeek(new CalendarElement[][] {day, day, day, day, day});
    assertTrue(wc.isWorkingDay(at(7, 12, 0)));
    assertFalse(wc.isWorkingDay(at(8, 12, 0)));
    assertEquals(0, wc.workingMinutesInRange(at(8, 10, 0), at(8, 12, 0)));
  }

  @Test
  public void calendarOfAnotherTimeZone() {
    WorkingCalendar wc = nineToFive();
    wc.setTimeZoneId("America/New_York");
    // 15:00 GMT is 10:00 in New York (GMT-5 in early March 2024).
    Calendar start = wc.calendarFromTimestamp(new Timestamp(at(4, 15, 0).getTimeInMillis()), GMT);
    assertTrue(wc.isWorkTime(start));
    // Two hours from 10:00 local give 12:00 in New York, which is 17:00 GMT.
    assertEquals(at(4, 17, 0).getTimeInMillis(), wc.addHours(start, 2).getTimeInMillis());
    assertEquals(at(5, 15, 0).getTimeInMillis(), wc.addDays(start, 1).getTimeInMillis());
  }
}
