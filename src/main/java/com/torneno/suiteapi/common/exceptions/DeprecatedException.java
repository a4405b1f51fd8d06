package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a call is no longer supported.
 */
public class DeprecatedException extends AppianException {
  private static final long serialVersionUID = 1L;

  public DeprecatedException() {
    super();
  }

  public DeprecatedException(String message_) {
    super(message_);
  }

  public DeprecatedException(Throwable t_) {
    super(t_);
  }

  public DeprecatedException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
