package com.torneno.suiteapi.process.calendar;

import com.torneno.common.AList;
import com.torneno.core.Constants;
import com.torneno.core.expr.fn.datetime.DatetimeAddition;
import com.torneno.core.expr.fn.datetime.ToGMT;
import com.torneno.core.type.Cast;
import com.torneno.core.type.timestamp_with_tz.Timezones;
import com.torneno.util.TimeZoneUtils;
import com.torneno.util.Tolerance;
import com.google.common.base.Strings;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * This class provides calendar operations for business-hour calculations such as
 * "how many days from 1:00pm Thursday, ignoring weekends and holidays, would be 5pm next Monday?"
 * Methods in this class do not affect {@link CalendarElement} lists in this object
 * in any way.
 */
public class WorkingCalendar {
  /**
   * Id of the default calendar.
   */
  public static final Long DEFAULT_CALENDAR_ID = new Long(1);

  /**
   * sort calendars by id
   */
  public static final Integer SORT_BY_ID = new Integer(0);
  /**
   * sort calendars by name
   */
  public static final Integer SORT_BY_NAME = new Integer(1);

  /**
   * Caps the day-by-day searches in addDays and addMinutes.
   */
  private static final int DAYS_IN_YEAR = 365;


  private Long id;
  private String name;
  private String timeZoneId;
  private Boolean system;
  private Boolean disallowDelete;
  private CalendarElement[][] defaultDayOfWeek;
  private CalendarDateElement[] specific;


  private static final int MINS_PER_HOUR = 60;
  private static final int MINS_PER_DAY = 1440;

  private static final int TWO_AM_IN_MINUTES = 120;
  private static final int THREE_AM_IN_MINUTES = 180;


  /**
   * The unique calendar identification code.
   * 
   * @return id
   */
  public Long getId() {
    return this.id;
  }

  /**
   * The unique calendar identification code.
   * 
   * @param id
   */
  public void setId(final Long id) {
    this.id = id;
  }

  /**
   * The unique calendar name.
   * 
   * @return name
   */
  public String getName() {
    return this.name;
  }

  /**
   * The unique calendar name.
   * 
   * @param name
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   *
   * @return time zone ID
   * @see Timezones
   */
  public String getTimeZoneId() {
    return this.timeZoneId;
  }

  /**
   *
   * @return TimeZone represented by {@code getTimeZoneId()}, or GMT if none is set
   * @see #getTimeZoneId()
   * @see Timezones
   */
  public TimeZone getTimeZone() {
    String timeZone = getTimeZoneId();
    // Null or empty IDs mean work hours are kept relative to GMT.
    if (Strings.isNullOrEmpty(timeZone)) {
      return Constants.GMT;
    }

    return TimeZoneUtils.getTimeZoneOrGMT(timeZone);
  }

  /**
   * Set the TimeZone.
   * 
   * @param timeZoneId may be null or empty to keep the work hours relative to GMT.
   * @see Timezones
   */
  public void setTimeZoneId(final String timeZoneId) {
    this.timeZoneId = timeZoneId;
  }

  /**
   * Gets the explicit list of working hours by day of week.
   * This array is assumed to be sorted by day of week
   * in SUNDAY .. SATURDAY order (Java standard order).
   * The second axis is the time-of-day list.
   * So [0][0] is the first opening hours element on Sunday.
   * 
   * @return
   */
  public CalendarElement[][] getDefaultDayOfWeek() {
    return this.defaultDayOfWeek;
  }

  /**
   * Sets the explicit list of working hours by day of week.
   * This array is assumed to be sorted by day of week
   * in SUNDAY .. SATURDAY order (Java standard order).
   * The second axis is the time-of-day list.
   * So [0][0] is the first opening hours element on Sunday.
   * 
   * @param defaultDayOfWeek
   */
  public void setDefaultDayOfWeek(final CalendarElement[][] defaultDayOfWeek) {
    this.defaultDayOfWeek = defaultDayOfWeek;
  }

  /**
   * Gets the flag that states whether this calendar can be deleted by a user.
   * 
   * @return
   */
  public Boolean getDisallowDelete() {
    return this.disallowDelete;
  }

  /**
   * Sets the flag that states whether this calendar can be deleted by a user.
   * 
   * @param disallowDelete
   */
  public void setDisallowDelete(final Boolean disallowDelete) {
    this.disallowDelete = disallowDelete;
  }

  /**
   * Gets the list of specific date opening hours.
   * 
   * @return
   */
  public CalendarDateElement[] getSpecific() {
    return this.specific;
  }

  /**
   * Sets the list of specific date opening hours.
   * 
   * @param specific
   */
  public void setSpecific(final CalendarDateElement[] specific) {
    this.specific = specific;
  }

  /**
   * Gets the flag that states whether this is a built-in working calendar.
   * 
   * @return
   */
  public Boolean getSystem() {
    return this.system;
  }

  /**
   * Sets the flag that states whether this is a built-in working calendar.
   * 
   * @param system
   */
  public void setSystem(final Boolean system) {
    this.system = system;
  }

  /**
   * Returns true if every element of the given day starts at minute 0 or ends at minute 0.
   * 
   * @param day of week (a.k.a. default day-of-week list)
   * @return
   */
  public static boolean isNonWorking(final CalendarElement[] day) {
    // An element that starts at midnight counts as non-working here even when it has positive
    // length, for example (0, 480). An empty day returns true.
    for (int i = 0; i < day.length; i++) {
      int startTime = day[i].getMinuteOfDay();
      int endTime = startTime + day[i].getLengthInMinutes();
      if (startTime != 0 && endTime != 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append('[');
    sb.append("timeZoneId=" + this.timeZoneId);
    sb.append(", system=" + this.system);
    sb.append(", disallowDelete=" + this.disallowDelete);
    if (this.defaultDayOfWeek != null) {
      for (int i = 0; i < this.defaultDayOfWeek.length; i++) {
        sb.append(", defaultDayOfWeek " + i + "=");
        sb.append('[');
        CalendarElement[] dow = this.defaultDayOfWeek[i];
        for (int j = 0; j < dow.length; j++) {
          CalendarElement segment = dow[j];
          if (j != 0) {
            sb.append(',');
          }
          sb.append(segment);
        }
        sb.append(']');
      }
    }
    if (this.specific != null) {
      for (CalendarDateElement segment : this.specific) {
        sb.append(',');
        sb.append(segment);
      }
    }
    sb.append(']');
    return sb.toString();
  }

  /**
   * Easy way to get the number of working days between two dates. For example, on the same day, this returns 1 if the
   * day is working and 0 if non-working (i.e. has no work hours). Two days apart will return 2 if both days are
   * working days.
   * 
   * @param start
   * @param end
   * @return
   */
  public int workingDaysInRange(Calendar start, Calendar end) {
    // Both ends are inclusive, and the loop runs at least once, so a single working day gives 1.
    // Reversed arguments give a negative count.
    int sign = 1;
    int days = 0;
    if (start.after(end)) {
      Calendar temp = start;
      start = end;
      end = temp;
      sign = -1;
    }

    Calendar cursor = (Calendar) start.clone();
    dateOnly(cursor); // count dates, not times
    do {
      if (isWorkingDay(cursor)) {
        ++days;
      }
      cursor.add(Calendar.DAY_OF_MONTH, 1);
    } while (!cursor.after(end));
    return sign * days;
  }

  /**
   * Calculates working hours in a range of dates. Returns the number of working minutes, rounded up to the next hour
   * (i.e. 1 minute counts as 1 hour). Note: This does not change the calendar in any way.
   * 
   * @param start
   * @param end
   * @return The number of working hours, negative if {@code start} is after {@code end}.
   */
  public int workingHoursInRange(Calendar start, Calendar end) {
    int minutes = workingMinutesInRange(start, end);
    double hours = minutes / (double) MINS_PER_HOUR;
    // Subtracting one ulp keeps a whole number of hours from rounding up on floating noise. For
    // example, 61 minutes gives 1.0167 and rounds up to 2, and 0 gives 0. Negative results round
    // toward zero: -61 gives -1.
    hours -= Math.ulp(hours); // safely round down what's left after the minutes
    return (int) Math.ceil(hours);
  }

  /**
   * Calculates working minutes in a range of dates. Note: This does not change the calendar in any way.
   * 
   * @param start
   * @param end
   * @return The number of working minutes, negative if {@code start} is after {@code end}.
   */
  public int workingMinutesInRange(Calendar start, Calendar end) {
    int sign = 1;

    if (start.after(end)) {
      Calendar temp = start;
      start = end;
      end = temp;
      sign = -1;

    }
    // End is made exclusive by stepping back one minute on a clone, so the caller's end is not
    // changed. If the range is shorter than a minute, end collapses onto start and the same-day
    // branch counts the single minute at start. isWorkTime relies on this when it passes the same
    // calendar twice.
    end = (Calendar) end.clone();
    end.add(Calendar.MINUTE, -1);
    if (start.after(end)) {
      end = (Calendar) start.clone();
    }
    // start and end on the same day
    if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR)) {
      return sign * minutesSurroundingTime(start, end);
    }
    end.add(Calendar.MINUTE, 1); // back to the exclusive end for the days apart
    int startMinutes = minutesInDayAfter(start); // Minutes of start day after the start time
    int endMinutes = minutesInDayBefore(end);
    start = (Calendar) start.clone();

    // Start moves forward a day and end moves back a day, so the middle count covers only the
    // whole days strictly between them. For example, Mon 10:00 to Thu 09:00 leaves Tue and Wed.
    // Adjacent days leave tzstart after tzend, and middle stays 0.
    start.add(Calendar.DAY_OF_MONTH, 1); // move to next day.

    end.add(Calendar.DAY_OF_MONTH, -1); // move to prior day.

    int middle = 0;
    Calendar tzstart = (Calendar) start.clone();
    Calendar tzend = (Calendar) end.clone();

    // Minutes of the days between moved start and end
    dateOnly(tzstart); // set time to midnight.
    dateOnly(tzend);

    if (tzstart.equals(tzend)) { // exactly one full day in between
      middle = calendarMinutes(tzstart);
    } else if (tzstart.before(tzend)) {
      Calendar cursor = (Calendar) tzstart.clone();

      // The difference of the two date values plus one gives an inclusive count. For example, Tue
      // to Thu gives 3 iterations.
      int days = 1 + (Cast.toKDate(tzend.getTime()) - Cast.toKDate(tzstart.getTime()));
      for (int i = 0; i < days; ++i) {
        middle += calendarMinutes(cursor);
        cursor.add(Calendar.DAY_OF_MONTH, 1);
      }

    } else { // Assume middle is 0.
      middle = 0;
    }
    return sign * (startMinutes + endMinutes + middle);

  }

  /**
   * Manually adjust the time fields to be all zero
   * 
   * @param cal
   */
  private void dateOnly(Calendar cal) {
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
  }

  /**
   * Manually adjust the time fields to be set to 23:59:00.000
   * 
   * @param cal
   */
  private void oneMinuteBeforeMidnight(Calendar cal) {
    cal.set(Calendar.HOUR_OF_DAY, 23);
    cal.set(Calendar.MINUTE, 59);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
  }

  /**
   * calculate minute-of-day, between 0 inclusive and 1440 (24 hours by 60 minutes) exclusive.
   * 
   * @param cal
   * @return counted minutes between Midnight and {@code cal}'s time in minutes.
   */
  private int kMinuteOfDay(Calendar cal) {
    // The time of day is taken as a fraction of 86,400,000 ms. For example, 06:00 gives 0.25, and
    // 0.25 * 1440 = 360. The % 1 drops the whole part added from the timestamp. The next step
    // folds negative remainders back into [0, 1).
    double modFraction = (cal.get(Calendar.HOUR_OF_DAY) * 3600000 + cal.get(Calendar.MINUTE) * 60000 + cal.get(Calendar.SECOND)
        * 1000 + cal.get(Calendar.MILLISECOND)) / 8.64E07;
    double calDate = (int) Cast.toKTimestamp(cal.getTimeInMillis()) + modFraction;
    calDate = calDate % 1;
    if (calDate < 0) {
      calDate += 1;
    }
    return Tolerance.floor(calDate * MINS_PER_DAY);
  }

  /**
   * Counted minutes between {@code start} and {@code end}'s time (hour, minute)
   * 
   * @param start
   * @param end
   * @return counted minutes between {@code start}'s and {@code end}'s time
   */

  private int minutesSurroundingTime(Calendar start, Calendar end) {
    double tzoff1 = ToGMT.toGMTOffset(start.getTime(), getTimeZone());
    double tzoff2 = ToGMT.toGMTOffset(end.getTime(), getTimeZone());

    boolean nothingTime = false;
    boolean doubleTime = false;
    // Different offsets at the two ends mean a clock change inside the window. A larger offset at
    // the end means an hour was skipped, and a smaller one means an hour repeats.
    if (tzoff1 != tzoff2) { // if there is DST (Daylight Saving Time).
      nothingTime = tzoff1 < tzoff2; // is 2 AM one hour missing in time?
      doubleTime = !nothingTime; // is 2 AM one hour repeated in time?
    }

    int mods = kMinuteOfDay(start);
    int mode = kMinuteOfDay(end); // end's time minus 1
    if (mods > mode) {
      int temp = mods;
      mods = mode;
      mode = temp;
    }
    // Both ends are inclusive because end was already moved back one minute. For example, 09:00 to
    // 09:59 gives 60.
    int lim = mode - mods + 1;
    int mod = mods;
    int minutes = 0;

    List<CalendarElement> list = getCalendarElement(start);
    for (CalendarElement e : list) {
      int emod = e.getMinuteOfDay();
      int elim = e.getLengthInMinutes();
      // Elements wholly outside the window are skipped. The two branches below clip the rest to
      // the window before the DST adjustment.
      if (emod + elim < mod || emod > mod + lim) {
        continue;
      }
      if (mod <= emod) {
        // get the part between emod and mod + lim
        int diff = emod - mod;
        int tlim = lim - diff;
        if (elim > tlim) {
          elim = tlim;
        }
        if (elim > 0) {
          minutes += minutes(emod, elim, doubleTime, nothingTime, tzoff1, tzoff2);
        }
      } else {
        // emod could be less than mod. if so, increase emod but reduce elim
        if (emod < mod) {
          int diff = mod - emod;
          emod += diff;
          elim -= diff;
          if (elim > lim) {
            elim = lim;
          }
          if (elim > 0)
          {
            minutes += minutes(emod, elim, doubleTime, nothingTime, tzoff1, tzoff2);
          }
        }

      }
    }

    return minutes;
  }

  /**
   * Calculates working minutes on the day of the given calendar, before the given time.
   * 
   * @param cal
   * @return counted minutes before {@code cal}'s time
   */
  private int minutesInDayBefore(Calendar cal) {
    Calendar floorStart = (Calendar) cal.clone();
    dateOnly(floorStart);
    TimeZone timeZone = getTimeZone();
    double tzoff1 = ToGMT.toGMTOffset(floorStart.getTime(), timeZone);
    Calendar oneMinuteBeforeMidnight = (Calendar) cal.clone();
    oneMinuteBeforeMidnight(oneMinuteBeforeMidnight);
    double tzoff2 = ToGMT.toGMTOffset(oneMinuteBeforeMidnight.getTime(), timeZone);

    boolean nothingTime = false;
    boolean doubleTime = false;
    // Offsets at midnight and at 23:59 of the same day detect whether this day has a clock change.
    // The other per-day methods use the same test.
    if (tzoff1 != tzoff2) {// if there is DST (Daylight Saving Time)
      nothingTime = tzoff1 < tzoff2; // is 2 am one hour missing in time?
      doubleTime = !nothingTime; // is 2 am one hour repeated in time?
    }
    int minutes = 0;

    int mod = cal.get(Calendar.HOUR_OF_DAY) * MINS_PER_HOUR + cal.get(Calendar.MINUTE);

    if (doubleTime) {
      // The offsets are scaled by 1440, so they are treated as fractions of a day. For example, a
      // drop of 1/24 gives 60. On a repeated-hour day, wall times from 02:00 on are shifted by
      // that amount, so 03:00 (180) is compared as 240.
      int dstOffset = (int) (MINS_PER_DAY * tzoff1 - MINS_PER_DAY * tzoff2);
      // times from 2 AM on are shifted by the DST offset
      if (mod >= TWO_AM_IN_MINUTES) {
        mod += dstOffset;
      }
    }

    List<CalendarElement> list = getCalendarElement(cal);

    for (CalendarElement e : list) {
      int emod = e.getMinuteOfDay();
      int elim = e.getLengthInMinutes();
      // Only the part of each element before mod counts, capped at its length.
      if (emod < mod) {

        elim = Math.min(mod - emod, elim);
        minutes += minutes(emod, elim, doubleTime, nothingTime, tzoff1, tzoff2);
      }
    }
    return minutes;
  }

  /**
   * Calculates working minutes on the day of the given calendar, after the given time.
   * 
   * @param cal
   * @return counted minutes after {@code cal}'s time
   */
  private int minutesInDayAfter(Calendar cal) {
    Calendar floorStart = (Calendar) cal.clone();
    dateOnly(floorStart);
    double tzoff1 = ToGMT.toGMTOffset(floorStart.getTime(), getTimeZone());
    Calendar oneMinuteBeforeMidnight = (Calendar) cal.clone();
    oneMinuteBeforeMidnight(oneMinuteBeforeMidnight);
    double tzoff2 = ToGMT.toGMTOffset(oneMinuteBeforeMidnight.getTime(), getTimeZone());

    boolean nothingTime = false;
    boolean doubleTime = false;
    if (tzoff1 != tzoff2) { // if there is DST (Daylight Saving Time)
      nothingTime = tzoff1 < tzoff2;// 2 am one hour missing in time?
      doubleTime = !nothingTime; // 2 am one hour repeated in time?
    }
    int minutes = 0;

    int mod = cal.get(Calendar.HOUR_OF_DAY) * MINS_PER_HOUR + cal.get(Calendar.MINUTE);

    List<CalendarElement> list = getCalendarElement(cal);

    for (CalendarElement e : list) {
      int emod = e.getMinuteOfDay();
      int elim = e.getLengthInMinutes();
      // An element that lies wholly after mod keeps its full length. For example, an element at
      // 540 of length 480 with mod 600 contributes 420.
      if (emod + elim >= mod) {
        elim = Math.min((emod + elim - mod), elim);
        minutes += minutes(emod, elim, doubleTime, nothingTime, tzoff1, tzoff2);
      }
    }
    return minutes;
  }

  /**
   * Calculates working minutes within the given time period, adjusted for DST (Daylight Saving Time): the DST offset
   * is added if the period spans 2:00 A.M. to 3:00 A.M. on a day with repeated time, and the hour between 2:00 A.M.
   * and 3:00 A.M. is removed on a day with missing time.
   * 
   * @param mod (minute_of_time) "Minute of 24 hours"
   * @param lim (length_in_minutes)
   * @param doubleTime whether an hour is repeated on that day.
   * @param nothingTime whether an hour is missing on that day.
   * @param tzoff1
   * @param tzoff2
   * @return
   */
  private int minutes(int mod, int lim, boolean doubleTime, boolean nothingTime, double tzoff1, double tzoff2) {
    // Negative lengths from clipping count as zero.
    if (lim < 0) {
      lim = 0;
    }

    // On a repeated-hour day, an element covering all of 02:00-03:00 gains the repeated minutes.
    if (doubleTime) {
      int dstOffset = (int) (MINS_PER_DAY * tzoff1 - MINS_PER_DAY * tzoff2);
      if (mod < TWO_AM_IN_MINUTES && mod + lim >= THREE_AM_IN_MINUTES) {
        lim += dstOffset;
      }
    }
    // 2:00am - 2:59am for jump forward to daylight savings time
    if (nothingTime && mod + lim >= TWO_AM_IN_MINUTES && mod <= THREE_AM_IN_MINUTES) {
      if (mod >= TWO_AM_IN_MINUTES) {// after 2:00, at least: (2...
        lim -= MINS_PER_HOUR;
        if (lim < 0) {
          return 0;
        }
      } else if (mod + lim >= THREE_AM_IN_MINUTES) { // lim range goes from before 2 am to after 3 am, remove the hour
        lim -= MINS_PER_HOUR;
      } else {
        // restrict the part before 2:00
        lim = TWO_AM_IN_MINUTES - mod;
      }
      return lim;
    }

    return lim;
  }

  /**
   * Returns the total number of working minutes in the full calendar day of the given calendar.
   * 
   * @param cal Given Calendar cal will be truncated to midnight.
   * @return
   */
  private int calendarMinutes(Calendar cal) {
    Calendar start = (Calendar) cal.clone();
    dateOnly(start);

    Calendar end = (Calendar) cal.clone();
    oneMinuteBeforeMidnight(end);

    // The values at midnight and 23:59 are compared only for equality and order to pick the DST
    // case, as in the other per-day methods.
    double tzoff1 = ToGMT.toGMTOffset(start.getTime(), getTimeZone());
    double tzoff2 = ToGMT.toGMTOffset(end.getTime(), getTimeZone());
    boolean nothingTime = false;
    boolean doubleTime = false;
    if (tzoff1 != tzoff2) {
      nothingTime = tzoff1 < tzoff2;
      doubleTime = !nothingTime;
    }
    int minutes = 0;
    List<CalendarElement> list = getCalendarElement(start);
    for (CalendarElement e : list) {
      int emod = e.getMinuteOfDay();
      int elim = e.getLengthInMinutes();

      minutes += minutes(emod, elim, doubleTime, nothingTime, tzoff1, tzoff2);
    }
    return minutes;
  }

  /**
   * Checks to see whether the given calendar month/day/hour/minute is within work hours given timezones.
   * 
   * @param calendar
   * @return
   */
  public boolean isWorkTime(Calendar calendar) {

    return (workingMinutesInRange(calendar, calendar) > 0);

  }

  /**
   * Checks to see whether the given calendar day is a work day. A work day must have positive work time for the day or
   * there must be positive work time on that particular date.
   * 
   * @param calendar
   * @return
   */
  public boolean isWorkingDay(Calendar calendar) {
    // Check specific day/time first
    Calendar cal = (Calendar) calendar.clone();
    dateOnly(cal);
    boolean specificFound = false;
    // A matching specific-date entry overrides the weekday entirely. A date with only zero-length
    // entries is a non-working day even when its weekday has hours. Matching uses Date.equals, so
    // entry dates must equal this midnight to the millisecond.
    if (this.specific != null) {
      Date date = cal.getTime();
      for (CalendarDateElement e : this.specific) {
        if (date.equals(e.getDate())) {
          specificFound = true;
          if (e.getLengthInMinutes() > 0) {
            return true;
          }
        }
      }
    }
    if (specificFound) {
      return false;
    }
    // Check default work days
    if (this.defaultDayOfWeek != null && this.defaultDayOfWeek.length > 0) {
      // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this maps to indexes 0..6 in Sunday-first order.
      int dow = cal.get(Calendar.DAY_OF_WEEK) - 1;
      if (this.defaultDayOfWeek.length > dow) {
        for (CalendarElement e : this.defaultDayOfWeek[dow]) {
          if (e.getLengthInMinutes() > 0) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Gets the working elements that apply to the date of the given calendar. Checks the specific dates list first; if
   * the date is found there, only its positive-length elements are returned. Otherwise the positive-length elements of
   * the default-day-of-week list are returned.
   * 
   * @param calendar
   * @return
   */
  private List<CalendarElement> getCalendarElement(Calendar calendar) {
    Calendar cal = (Calendar) calendar.clone();
    dateOnly(cal);
    AList<CalendarElement> list = new AList<CalendarElement>();
    boolean specificFound = false;
    if (this.specific != null) {
      Date date = cal.getTime();
      for (CalendarDateElement e : this.specific) {
        if (date.equals(e.getDate())) {
          specificFound = true;
          // Zero-length entries only mark the date as found. They are not returned, so an empty
          // list means no work that day.
          if (e.getLengthInMinutes() > 0) {
            list.add(e);
          }
        }
      }
    }
    if (specificFound) {
      return list;
    }
    // Check default working days
    if (this.defaultDayOfWeek != null && this.defaultDayOfWeek.length > 0) {
      int dow = cal.get(Calendar.DAY_OF_WEEK) - 1;
      if (this.defaultDayOfWeek.length > dow) {
        for (CalendarElement e : this.defaultDayOfWeek[dow]) {
          if (e.getLengthInMinutes() > 0) {
            list.add(e);
          }
        }
      }
    }
    return list;
  }

  /**
   * Takes the TZ-adjusted cursor time and converts it back using this calendar's time zone.
   * 
   * @param cursor
   * @return
   */
  private Calendar adjustAddFinal(Calendar cursor) {
    // Only addHours and addDays pass results through here. addMinutes returns its cursor
    // unconverted.
    return DatetimeAddition.subtractCalendar(cursor.getTime(), getTimeZone());
  }

  /**
   * @param base
   * @param numberOfDays must be 0 or greater.
   * @return
   */
  public Calendar addDays(final Calendar base, int numberOfDays) {
    if (numberOfDays < 0) {
      throw new IllegalArgumentException("Cannot add negative days");
    }
    Calendar cursor = (Calendar) advanceToNextWorkTime(base).clone();
    // Looks at up to 366 days (0..DAYS_IN_YEAR inclusive) before giving up. The starting day
    // counts toward numberOfDays only if it is a working day.
    for (int i = 0; i <= DAYS_IN_YEAR; ++i) {
      if (isWorkingDay(cursor)) {
        // Zero days asks for the next work time on or after the current cursor.
        if (numberOfDays == 0) {
          return adjustAddFinal(advanceToNextWorkTime(cursor));
        }
        numberOfDays--;
      }
      cursor.add(Calendar.DAY_OF_MONTH, 1);
    }
    if (numberOfDays > 0) {
      throw new IllegalArgumentException("Cannot add more than a year's worth of days");
    }
    return adjustAddFinal(advanceToNextWorkTime(cursor));
  }

  /**
   * @param base
   * @return <code>base</code> itself if it is at a work time, otherwise a copy advanced to the next work time.
   */
  private Calendar advanceToNextWorkTime(final Calendar base) {
    if (isWorkTime(base)) {
      return base;
    }
    return addMinutes(base, 0);
  }

  /**
   * Adds the desired number of working hours to the date of the given calendar object.
   * 
   * @param startDateTime
   * @param numberOfHours
   * @return
   */
  public Calendar addHours(Calendar startDateTime, int numberOfHours) {
    return adjustAddFinal(addMinutes(startDateTime, numberOfHours * MINS_PER_HOUR));
  }

  /**
   * Adds the specified number of working minutes. Moves the start date to the next working minute on-or-after if it is
   * not yet a work time.
   * 
   * @param startDateTime
   * @param numberOfMinutes put 0 to find the next work time.
   * @return
   */
  public Calendar addMinutes(final Calendar startDateTime, int numberOfMinutes) {
    if (numberOfMinutes < 0) {
      throw new IllegalArgumentException("Cannot add negative minutes");
    }
    // Works on a clone, so the caller's calendar is not changed by this method.
    Calendar datetime = (Calendar) startDateTime.clone();
    if (isWorkTime(datetime) && numberOfMinutes == 0) {
      return datetime;
    }
    // Counting from the start of the day lets the walk below begin at the day's first element. For
    // example, a 09:00-17:00 day, a start of 10:00 and 30 minutes give 60 + 30 = 90, which lands
    // at 09:00 + 90 = 10:30.
    int before = minutesInDayBefore(datetime);
    numberOfMinutes += before;
    int numberDaysAdded = 0;
    // Scans up to 366 days and throws if the minutes are not used up.
    while (numberDaysAdded <= DAYS_IN_YEAR) {

      List<CalendarElement> list = getCalendarElement(datetime);

      for (CalendarElement element : list) {
        int lengthInMinutes = element.getLengthInMinutes();
        int minuteOfDay = element.getMinuteOfDay();
        // Elements are consumed in array order, so the result is the earliest matching time only
        // if each day's elements are listed in time-of-day order. Using <= means an amount that
        // ends exactly at an element's end moves on to the next element or day. For example, 480
        // minutes against 09:00-17:00 gives 09:00 on the next working day.
        if (lengthInMinutes <= numberOfMinutes) {
          numberOfMinutes = numberOfMinutes - lengthInMinutes;
        } else {
          if (numberOfMinutes < lengthInMinutes) {
            int minutesOnDay = minuteOfDay + numberOfMinutes;
            int hours = minutesOnDay / MINS_PER_HOUR;

            int minutes = minutesOnDay % MINS_PER_HOUR;
            datetime.set(Calendar.HOUR_OF_DAY, hours);
            datetime.set(Calendar.MINUTE, minutes);
            datetime.set(Calendar.SECOND, 0);
            datetime.set(Calendar.MILLISECOND, 0);

            return datetime;

          }
        }
      }

      datetime.add(Calendar.DAY_OF_MONTH, 1);
      numberDaysAdded++;
    }

    throw new IllegalArgumentException("Cannot add more than one year's worth of days");
  }

  public Calendar calendarFromTimestamp(Timestamp timestamp, TimeZone defaultTimeZone) {
    String tz = this.getTimeZoneId();
    TimeZone timeZone = defaultTimeZone;
    // A calendar time zone, when set, takes precedence over defaultTimeZone. Null or empty falls
    // back to defaultTimeZone here, not to GMT as in getTimeZone.
    if (tz != null && tz.length() > 0) {
      timeZone = Timezones.getTimeZone(tz);
    }
    return DatetimeAddition.addCalendar(timestamp, timeZone);
  }

}
