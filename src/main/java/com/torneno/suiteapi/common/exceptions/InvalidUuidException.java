package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a UUID does not exist or is not valid.
 */
public class InvalidUuidException extends AppianException {
  private static final long serialVersionUID = 1L;
}
