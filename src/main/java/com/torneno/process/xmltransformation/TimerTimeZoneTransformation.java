package com.torneno.process.xmltransformation;

import java.sql.Date;
import java.sql.Time;
import java.util.Calendar;

/**
 * Moves timer settings that kept the date and the time of day apart into the single date-time
 * expression that time-zone aware timers use.
 */
public class TimerTimeZoneTransformation {

  /**
   * Joins a date and a time of day, each given as an expression or, when it has none, as a value,
   * into one expression that adds them: for example the date 2010-03-01 and the expression
   * "=pv!t" give "=date(2010,3,1)+(pv!t)". A missing part is left out; with neither part the
   * result is null.
   */
  public static String toSingleDateTimeExpression(Date date_, String dateExpr_, Time time_, String timeExpr_) {
    String datePart = part(dateExpr_);
    if (datePart == null && date_ != null) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date_);
      datePart = "date(" + cal.get(Calendar.YEAR) + "," + (cal.get(Calendar.MONTH) + 1) + ","
        + cal.get(Calendar.DAY_OF_MONTH) + ")";
    }
    String timePart = part(timeExpr_);
    if (timePart == null && time_ != null) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(time_);
      timePart = "time(" + cal.get(Calendar.HOUR_OF_DAY) + "," + cal.get(Calendar.MINUTE) + ","
        + cal.get(Calendar.SECOND) + ")";
    }
    if (datePart == null) {
      return timePart == null ? null : "=" + timePart;
    }
    return timePart == null ? "=" + datePart : "=" + datePart + "+" + timePart;
  }

  /**
   * The body of an expression without its leading '=', in parentheses; null for no expression.
   */
  private static String part(String expression_) {
    if (expression_ == null || expression_.trim().length() == 0) {
      return null;
    }
    String body = expression_.trim();
    if (body.startsWith("=")) {
      body = body.substring(1);
    }
    return "(" + body + ")";
  }
}
