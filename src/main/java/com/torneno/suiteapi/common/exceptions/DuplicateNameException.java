package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an object with the same name already exists.
 */
public class DuplicateNameException extends AppianException {
  private static final long serialVersionUID = 1L;

  public DuplicateNameException() {
    super();
  }

  public DuplicateNameException(String message_) {
    super(message_);
  }

  public DuplicateNameException(Throwable t_) {
    super(t_);
  }

  public DuplicateNameException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
