package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an object with the same UUID already exists.
 */
public class DuplicateUuidException extends AppianException {
  private static final long serialVersionUID = 1L;

  public DuplicateUuidException() {
    super();
  }

  public DuplicateUuidException(String message_) {
    super(message_);
  }

  public DuplicateUuidException(Throwable t_) {
    super(t_);
  }

  public DuplicateUuidException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
