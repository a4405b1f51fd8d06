package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a UUID does not exist or is not valid.
 */
public class InvalidUuidException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidUuidException() {
    super();
  }

  public InvalidUuidException(String message_) {
    super(message_);
  }

  public InvalidUuidException(Throwable t_) {
    super(t_);
  }

  public InvalidUuidException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
