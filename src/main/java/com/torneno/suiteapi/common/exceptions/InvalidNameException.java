package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a name is not valid.
 */
public class InvalidNameException extends AppianException {
  private static final long serialVersionUID = 1L;
}
