/*
 * Ties a start minute and length from CalendarElement to one SQL date; toString wraps the parent's
 * text with that date.
 */
package com.torneno.suiteapi.process.calendar;

import java.sql.Date;

public class CalendarDateElement extends CalendarElement {
  private Date _date;

  public CalendarDateElement() {
  }

  public CalendarDateElement(Date date_, int minuteOfDay_, int lengthInMinutes_) {
    super(minuteOfDay_, lengthInMinutes_);
    _date = date_;
  }

  /**
   * Copies the start minute and length from tempElement_, which must not be null.
   */
  public CalendarDateElement(Date date_, CalendarElement tempElement_) {
    super(tempElement_.getMinuteOfDay(), tempElement_.getLengthInMinutes());
    _date = date_;
  }

  public Date getDate() {
    return _date;
  }

  public void setDate(Date date_) {
    _date = date_;
  }

  @Override
  public String toString() {
    return "[date=" + _date + ", " + super.toString() + "]";
  }

}
