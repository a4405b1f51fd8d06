package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an attribute does not exist or is not valid.
 */
public class InvalidAttributeException extends AppianException {
  private static final long serialVersionUID = 1L;
}
