package com.torneno.suiteapi.process.calendar;

import com.torneno.suiteapi.common.exceptions.AppianException;

/**
 * Thrown when no working calendar has the given id.
 */
public class InvalidCalendarException extends AppianException {

  private static final long serialVersionUID = 1L;
}
