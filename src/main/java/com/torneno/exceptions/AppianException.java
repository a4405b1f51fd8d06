package com.torneno.exceptions;

/**
 * The older base of the coded checked exceptions. It extends the service API's base
 * {@link com.torneno.suiteapi.common.exceptions.AppianException}, so error chains and callers
 * treat both alike.
 */
public class AppianException extends com.torneno.suiteapi.common.exceptions.AppianException {
  private static final long serialVersionUID = 1L;

  public AppianException() {
  }

  public AppianException(String message) {
    super(message);
  }

  public AppianException(String message, Throwable cause) {
    super(message, cause);
  }
}
