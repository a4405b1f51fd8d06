package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an attribute does not exist or is not valid.
 */
public class InvalidAttributeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidAttributeException() {
    super();
  }

  public InvalidAttributeException(String message_) {
    super(message_);
  }

  public InvalidAttributeException(Throwable t_) {
    super(t_);
  }

  public InvalidAttributeException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
