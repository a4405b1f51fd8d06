package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a version does not exist or is not valid.
 */
public class InvalidVersionException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidVersionException() {
    super();
  }

  public InvalidVersionException(String message_) {
    super(message_);
  }

  public InvalidVersionException(Throwable t_) {
    super(t_);
  }

  public InvalidVersionException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
