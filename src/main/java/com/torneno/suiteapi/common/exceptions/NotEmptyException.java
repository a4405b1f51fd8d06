package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an object that must be empty still has contents.
 */
public class NotEmptyException extends AppianException {
  private static final long serialVersionUID = 1L;

  public NotEmptyException() {
    super();
  }

  public NotEmptyException(String message_) {
    super(message_);
  }

  public NotEmptyException(Throwable t_) {
    super(t_);
  }

  public NotEmptyException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
