package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a notification does not exist or is not valid.
 */
public class InvalidNotificationException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidNotificationException() {
    super();
  }

  public InvalidNotificationException(String message_) {
    super(message_);
  }

  public InvalidNotificationException(Throwable t_) {
    super(t_);
  }

  public InvalidNotificationException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
