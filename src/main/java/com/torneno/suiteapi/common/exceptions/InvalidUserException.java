package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a user does not exist or is not valid.
 */
public class InvalidUserException extends AppianRuntimeException {
  private static final long serialVersionUID = 1L;

  public InvalidUserException() {
    super();
  }

  public InvalidUserException(String message_) {
    super(message_);
  }

  public InvalidUserException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
