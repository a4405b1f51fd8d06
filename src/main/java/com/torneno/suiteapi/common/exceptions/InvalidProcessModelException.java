package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a process model does not exist or is not valid.
 */
public class InvalidProcessModelException extends AppianException {
  private static final long serialVersionUID = 1L;
}
