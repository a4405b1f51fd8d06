package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a login is not valid.
 */
public class InvalidLoginException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidLoginException() {
    super();
  }

  public InvalidLoginException(String message_) {
    super(message_);
  }

  public InvalidLoginException(Throwable t_) {
    super(t_);
  }

  public InvalidLoginException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
