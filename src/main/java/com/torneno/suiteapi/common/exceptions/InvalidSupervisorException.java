package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a supervisor does not exist or is not valid.
 */
public class InvalidSupervisorException extends AppianException {
  private static final long serialVersionUID = 1L;
}
