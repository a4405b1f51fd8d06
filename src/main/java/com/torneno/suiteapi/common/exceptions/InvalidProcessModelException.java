package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a process model does not exist or is not valid.
 */
public class InvalidProcessModelException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidProcessModelException() {
    super();
  }

  public InvalidProcessModelException(String message_) {
    super(message_);
  }

  public InvalidProcessModelException(Throwable t_) {
    super(t_);
  }

  public InvalidProcessModelException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
