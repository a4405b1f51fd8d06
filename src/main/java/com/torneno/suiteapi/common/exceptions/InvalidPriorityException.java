package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a priority is not valid.
 */
public class InvalidPriorityException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidPriorityException() {
    super();
  }

  public InvalidPriorityException(String message_) {
    super(message_);
  }

  public InvalidPriorityException(Throwable t_) {
    super(t_);
  }

  public InvalidPriorityException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
