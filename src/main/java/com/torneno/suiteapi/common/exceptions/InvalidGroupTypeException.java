package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group type does not exist or is not valid.
 */
public class InvalidGroupTypeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidGroupTypeException() {
    super();
  }

  public InvalidGroupTypeException(String message_) {
    super(message_);
  }

  public InvalidGroupTypeException(Throwable t_) {
    super(t_);
  }

  public InvalidGroupTypeException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
