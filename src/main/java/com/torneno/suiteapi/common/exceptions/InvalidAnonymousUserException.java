package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when the anonymous user may not make the call.
 */
public class InvalidAnonymousUserException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidAnonymousUserException() {
    super();
  }

  public InvalidAnonymousUserException(String message_) {
    super(message_);
  }

  public InvalidAnonymousUserException(Throwable t_) {
    super(t_);
  }

  public InvalidAnonymousUserException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
