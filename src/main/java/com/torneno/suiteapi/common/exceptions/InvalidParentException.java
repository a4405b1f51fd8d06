package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a parent object does not exist or is not valid.
 */
public class InvalidParentException extends AppianException {
  private static final long serialVersionUID = 1L;
}
