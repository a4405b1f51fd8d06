package com.torneno.suiteapi.process;

/**
 * The interval at which a recurrence repeats.
 */
public class RecurringInterval extends Interval {

  private static final long serialVersionUID = 1L;
}
