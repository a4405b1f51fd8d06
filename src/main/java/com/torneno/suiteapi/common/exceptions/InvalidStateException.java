package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an object is not in a state that allows the call.
 */
public class InvalidStateException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidStateException() {
    super();
  }

  public InvalidStateException(String message_) {
    super(message_);
  }

  public InvalidStateException(Throwable t_) {
    super(t_);
  }

  public InvalidStateException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
