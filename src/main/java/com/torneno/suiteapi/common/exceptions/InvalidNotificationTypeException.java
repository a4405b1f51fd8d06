package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a notification type does not exist or is not valid.
 */
public class InvalidNotificationTypeException extends AppianException {
  private static final long serialVersionUID = 1L;
}
