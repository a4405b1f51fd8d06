/*
 * Tests that Interval.toXML writes only the units that were set, from hours up to years, counting
 * zero as set, and that a negative unit is refused.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntervalTest {

  @Test
  public void toXMLWritesTheSetUnitsSmallestFirst() {
    Interval interval = new Interval();
    assertEquals("<interval></interval>", interval.toXML());
    interval.setDayInterval(3L);
    interval.setHourInterval(2L);
    interval.setYearInterval(0L);
    assertEquals("<interval><hours>2</hours><days>3</days><years>0</years></interval>", interval.toXML());
  }

  @Test(expected = IllegalArgumentException.class)
  public void negativeUnitsAreRefused() {
    new Interval().setWeekInterval(-1L);
  }
}
