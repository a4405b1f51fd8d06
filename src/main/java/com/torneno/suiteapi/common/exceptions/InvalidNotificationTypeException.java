package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a notification type does not exist or is not valid.
 */
public class InvalidNotificationTypeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidNotificationTypeException() {
    super();
  }

  public InvalidNotificationTypeException(String message_) {
    super(message_);
  }

  public InvalidNotificationTypeException(Throwable t_) {
    super(t_);
  }

  public InvalidNotificationTypeException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
