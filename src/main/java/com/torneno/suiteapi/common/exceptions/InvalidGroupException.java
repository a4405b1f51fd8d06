package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group does not exist or is not valid.
 */
public class InvalidGroupException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidGroupException() {
    super();
  }

  public InvalidGroupException(String message_) {
    super(message_);
  }

  public InvalidGroupException(Throwable t_) {
    super(t_);
  }

  public InvalidGroupException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
