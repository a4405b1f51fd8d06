package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a name is not valid.
 */
public class InvalidNameException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidNameException() {
    super();
  }

  public InvalidNameException(String message_) {
    super(message_);
  }

  public InvalidNameException(Throwable t_) {
    super(t_);
  }

  public InvalidNameException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
