package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a role is not supported.
 */
public class UnsupportedRoleException extends AppianException {
  private static final long serialVersionUID = 1L;

  public UnsupportedRoleException() {
    super();
  }

  public UnsupportedRoleException(String message_) {
    super(message_);
  }

  public UnsupportedRoleException(Throwable t_) {
    super(t_);
  }

  public UnsupportedRoleException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
