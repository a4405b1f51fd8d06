package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a supervisor does not exist or is not valid.
 */
public class InvalidSupervisorException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidSupervisorException() {
    super();
  }

  public InvalidSupervisorException(String message_) {
    super(message_);
  }

  public InvalidSupervisorException(Throwable t_) {
    super(t_);
  }

  public InvalidSupervisorException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
