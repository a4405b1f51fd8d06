package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a call is no longer supported.
 */
public class DeprecatedException extends AppianException {
  private static final long serialVersionUID = 1L;
}
