package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group viewing policy is not valid.
 */
public class InvalidViewingPolicyException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidViewingPolicyException() {
    super();
  }

  public InvalidViewingPolicyException(String message_) {
    super(message_);
  }

  public InvalidViewingPolicyException(Throwable t_) {
    super(t_);
  }

  public InvalidViewingPolicyException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
