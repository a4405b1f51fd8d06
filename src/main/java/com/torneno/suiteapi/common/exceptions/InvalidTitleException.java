package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a title is not valid.
 */
public class InvalidTitleException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidTitleException() {
    super();
  }

  public InvalidTitleException(String message_) {
    super(message_);
  }

  public InvalidTitleException(Throwable t_) {
    super(t_);
  }

  public InvalidTitleException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
