package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a security role map is not valid.
 */
public class InvalidSecurityMapException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidSecurityMapException() {
    super();
  }

  public InvalidSecurityMapException(String message_) {
    super(message_);
  }

  public InvalidSecurityMapException(Throwable t_) {
    super(t_);
  }

  public InvalidSecurityMapException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
