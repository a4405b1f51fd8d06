package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a version does not exist or is not valid.
 */
public class InvalidVersionException extends AppianException {
  private static final long serialVersionUID = 1L;
}
