package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an expression function cannot be evaluated.
 */
public class ExpressionException extends com.torneno.exceptions.AppianException {
  private static final long serialVersionUID = 1L;

  public ExpressionException(String message_) {
    super(message_);
  }

  public ExpressionException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
