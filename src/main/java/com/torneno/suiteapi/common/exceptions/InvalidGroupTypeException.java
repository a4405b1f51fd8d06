package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group type does not exist or is not valid.
 */
public class InvalidGroupTypeException extends AppianException {
  private static final long serialVersionUID = 1L;
}
