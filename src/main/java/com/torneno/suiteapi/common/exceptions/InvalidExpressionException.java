package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an expression is not valid.
 */
public class InvalidExpressionException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidExpressionException() {
    super();
  }

  public InvalidExpressionException(String message_) {
    super(message_);
  }

  public InvalidExpressionException(Throwable t_) {
    super(t_);
  }

  public InvalidExpressionException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
