package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when the caller lacks the privileges for the call.
 */
public class PrivilegeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public PrivilegeException() {
    super();
  }

  public PrivilegeException(String message_) {
    super(message_);
  }

  public PrivilegeException(Throwable t_) {
    super(t_);
  }

  public PrivilegeException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
