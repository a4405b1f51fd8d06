package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a login is not valid.
 */
public class InvalidLoginException extends AppianException {
  private static final long serialVersionUID = 1L;
}
