package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an operator is not supported.
 */
public class UnsupportedOperatorException extends AppianException {
  private static final long serialVersionUID = 1L;

  public UnsupportedOperatorException() {
    super();
  }

  public UnsupportedOperatorException(String message_) {
    super(message_);
  }

  public UnsupportedOperatorException(Throwable t_) {
    super(t_);
  }

  public UnsupportedOperatorException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
