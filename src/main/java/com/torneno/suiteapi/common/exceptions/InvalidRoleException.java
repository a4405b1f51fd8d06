package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a role does not exist or is not valid.
 */
public class InvalidRoleException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidRoleException() {
    super();
  }

  public InvalidRoleException(String message_) {
    super(message_);
  }

  public InvalidRoleException(Throwable t_) {
    super(t_);
  }

  public InvalidRoleException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
