package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when the creator of an object is not valid.
 */
public class InvalidCreatorException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidCreatorException() {
    super();
  }

  public InvalidCreatorException(String message_) {
    super(message_);
  }

  public InvalidCreatorException(Throwable t_) {
    super(t_);
  }

  public InvalidCreatorException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
