package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a page does not exist or is not valid.
 */
public class InvalidPageException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidPageException() {
    super();
  }

  public InvalidPageException(String message_) {
    super(message_);
  }

  public InvalidPageException(Throwable t_) {
    super(t_);
  }

  public InvalidPageException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
