/*
 * Tests Recurrence.End: the end date and time combine into one expression string, and the
 * occurrence count refuses values below 1.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Date;
import java.sql.Time;
import java.util.Calendar;

import org.junit.Test;

public class RecurrenceTest {

  @Test
  public void endDateAndTimeJoinIntoOneExpression() {
    Recurrence.End end = new Recurrence.End(Recurrence.End.END_ON_TIME);
    // With nothing set, the expression is null.
    assertNull(end.getEndDateTimeExpr());
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(2010, Calendar.MARCH, 1);
    end.setEndDate(new Date(cal.getTimeInMillis()));
    // A date alone becomes a date() call with months counted from 1, so March is 3.
    assertEquals("=date(2010,3,1)", end.getEndDateTimeExpr());
    end.setEndTimeExpr("=pv!closing");
    // A time expression is added to the date inside parentheses.
    assertEquals("=date(2010,3,1)+(pv!closing)", end.getEndDateTimeExpr());
    end.setEndDate((Date) null);
    cal.clear();
    cal.set(1970, Calendar.JANUARY, 1, 17, 30, 0);
    end.setEndTimeExpr(null);
    end.setEndTime(new Time(cal.getTimeInMillis()));
    // A time alone becomes time(hours, minutes, seconds).
    assertEquals("=time(17,30,0)", end.getEndDateTimeExpr());
  }

  @Test
  public void occurrencesMustBePositive() {
    Recurrence.End end = new Recurrence.End();
    end.setNumOccurrences(3);
    end.setNumOccurrences(null);
    // Setting null keeps the earlier count of 3.
    assertEquals(Integer.valueOf(3), end.getNumOccurrences());
    try {
      end.setNumOccurrences(0);
    } catch (IllegalArgumentException expected) {
      // The refused 0 leaves the count at 3.
      assertEquals(Integer.valueOf(3), end.getNumOccurrences());
      return;
    }
    throw new AssertionError("0 occurrences accepted");
  }
}
