package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a parent object does not exist or is not valid.
 */
public class InvalidParentException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidParentException() {
    super();
  }

  public InvalidParentException(String message_) {
    super(message_);
  }

  public InvalidParentException(Throwable t_) {
    super(t_);
  }

  public InvalidParentException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
