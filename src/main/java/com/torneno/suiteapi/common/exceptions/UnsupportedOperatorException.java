package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an operator is not supported.
 */
public class UnsupportedOperatorException extends AppianException {
  private static final long serialVersionUID = 1L;
}
