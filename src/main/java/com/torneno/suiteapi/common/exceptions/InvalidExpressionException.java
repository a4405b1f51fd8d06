package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an expression is not valid.
 */
public class InvalidExpressionException extends AppianException {
  private static final long serialVersionUID = 1L;
}
