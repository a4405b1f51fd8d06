package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a priority is not valid.
 */
public class InvalidPriorityException extends AppianException {
  private static final long serialVersionUID = 1L;
}
