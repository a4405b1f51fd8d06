package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a notification does not exist or is not valid.
 */
public class InvalidNotificationException extends AppianException {
  private static final long serialVersionUID = 1L;
}
