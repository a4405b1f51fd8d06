package com.torneno.suiteapi.process.calendar;

import com.torneno.globalization.CalendarUtils;
import com.torneno.util.DateTimeUtils;
import com.ibm.icu.text.DateFormat;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Locale;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CalendarElement {

  /**
   * Number of minutes past midnight to start with this CalendarElement.
   */
  int _minuteOfDay = 0;

  /**
   * Duration of this CalendarElement in minutes.
   */
  int _lengthInMinutes = 0;

  public CalendarElement() {
  }

  /**
   *
   * @param minuteOfDay_ How much past midnight to start this element.
   * @param lengthInMinutes_ Length of this element in minutes.
   */
  public CalendarElement(int minuteOfDay_, int lengthInMinutes_) {
    _minuteOfDay = minuteOfDay_;
    _lengthInMinutes = lengthInMinutes_;
  }

  /**
   * @return the lengthInMinutes
   */
  public int getLengthInMinutes() {
    return _lengthInMinutes;
  }

  /**
   * @param lengthInMinutes_ the lengthInMinutes to set
   */
  public void setLengthInMinutes(int lengthInMinutes_) {
    _lengthInMinutes = lengthInMinutes_;
  }

  /**
   * @return the minuteOfDay
   */
  public int getMinuteOfDay() {
    return _minuteOfDay;
  }

  /**
   * @param minuteOfDay_ the minuteOfDay to set
   */
  public void setMinuteOfDay(int minuteOfDay_) {
    _minuteOfDay = minuteOfDay_;
  }

  /**
   * Takes in an HttpSession to get the user/locale
   * Returns an array of strings that have the start time, then end time, both formatted using Locale
   * Example: 9:05 AM, 10:20 AM
   */
  public String[] startEndToString(HttpSession hs_) {
    // A zero start with zero length counts as unset and gives two empty strings. This matches what
    // stringToCalendarElement builds from empty input.
    if (this.getMinuteOfDay() == 0 && this.getLengthInMinutes() == 0) {
      return new String[] { "", "" };
    }

    String[] startEnd = new String[2];

    // For example, 570 gives 9 and 30, that is 9:30.
    int startHour = this.getMinuteOfDay() / 60;
    int startMinute = this.getMinuteOfDay() % 60;

    // we are only interested in minutes and hours, so set seconds and milliseconds to 0
    Timestamp sTime = new Timestamp(0, 0, 0, startHour, startMinute, 0, 0);

    DateFormat tf = com.torneno.globalization.CalendarUtils.getCalendarTimeDisplayFormatter(hs_);

    String startTime = tf.format(sTime);

    // The end is not capped at a day. A start of 1380 plus a length of 120 gives 1500 (hour 25),
    // which Timestamp rolls over to 1:00 on the next day, so it displays as 1:00.
    int endMinutes = this.getMinuteOfDay() + this.getLengthInMinutes();

    int endHour = endMinutes / 60;
    int endMinute = endMinutes % 60;

    Timestamp eTime = new Timestamp(0, 0, 0, endHour, endMinute, 0, 0);
    // tf passed in already has locale information
    String endTime = tf.format(eTime);

    startEnd[0] = startTime;
    startEnd[1] = endTime;

    return startEnd;
  }


  /**
   * 
   * @param startTime - Formatted based on the user's locale - e.g., '09:30 AM'
   * @param endTime - Formatted based on the user's locale - e.g., '10:45 AM'
   * @param locale - The user's locale - e.g., 'en_US'
   * @param calendarId - The id of the calendar used for the time formatter
   * @return a CalendarElement containing:
   *         _minuteOfDay - The start time of the calendar element (9:30 AM = 570)
   *         _lengthInMinutes - The duration of the calendar element (75 = 1 hour, 15 minutes)
   */
  public static CalendarElement stringToCalendarElement(String startTime, String endTime, Locale locale,
      String calendarId) throws ParseException {

    // Either string empty gives the zero element. A null argument throws NullPointerException
    // here.
    if (startTime.equals("") || endTime.equals("")) {
      return new CalendarElement();
    }

    DateFormat tf = com.torneno.globalization.CalendarUtils.getTimePickerFormatter(locale, calendarId);

    int startTimeMs = DateTimeUtils.normalizeTime(tf.parse(startTime).getTime());
    // Integer division drops seconds, so 34,200,000 ms gives 570.
    int startMinute = startTimeMs / 60000;

    int endTimeMs = DateTimeUtils.normalizeTime(tf.parse(endTime).getTime());
    int endMinute = endTimeMs / 60000;

    // An end earlier than the start gives a negative length.
    return new CalendarElement(startMinute, endMinute - startMinute);

  }

  @Override
  public String toString() {
    return "[minuteOfDay=" + minuteString(_minuteOfDay) + ", lengthInMinutes=" + minuteString(_lengthInMinutes) + "]";
  }

  /**
   * Formats minutes as HH:MM with a leading '-' when negative, for example 75 gives "01:15" and
   * -90 gives "-01:30". Hours are not capped, so 1500 gives "25:00".
   */
  protected String minuteString(int minutes) {
    StringBuilder sb = new StringBuilder();
    if (minutes < 0) {
      sb.append('-');
      minutes = -minutes;
    }
    int hour = minutes / 60;
    int mins = minutes % 60;
    if (hour < 10) {
      sb.append('0');
    }
    sb.append(hour);
    sb.append(':');
    if (mins < 10) {
      sb.append('0');
    }
    sb.append(mins);
    return sb.toString();
  }

  //
  // Deep equals and hashCode.
  //

  @Override
  public boolean equals(Object o) {
    // instanceof also rejects null before the cast.
    if (!(o instanceof CalendarElement)) {
      return false;
    }
    if (this == o) {
      return true;
    }
    CalendarElement rhs = (CalendarElement) o;
    EqualsBuilder b = new EqualsBuilder();
    b.append(_minuteOfDay, rhs._minuteOfDay);
    b.append(_lengthInMinutes, rhs._lengthInMinutes);
    return b.isEquals();
  }

  @Override
  public int hashCode() {
    HashCodeBuilder b = new HashCodeBuilder();
    b.append(_minuteOfDay);
    b.append(_lengthInMinutes);
    return b.toHashCode();
  }

}
