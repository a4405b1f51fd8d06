package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an operation is not allowed in the object's current state.
 */
public class InvalidOperationException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidOperationException() {
    super();
  }

  public InvalidOperationException(String message_) {
    super(message_);
  }

  public InvalidOperationException(Throwable t_) {
    super(t_);
  }

  public InvalidOperationException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
