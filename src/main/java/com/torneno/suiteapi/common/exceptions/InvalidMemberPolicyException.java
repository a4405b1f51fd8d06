package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group membership policy is not valid.
 */
public class InvalidMemberPolicyException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidMemberPolicyException() {
    super();
  }

  public InvalidMemberPolicyException(String message_) {
    super(message_);
  }

  public InvalidMemberPolicyException(Throwable t_) {
    super(t_);
  }

  public InvalidMemberPolicyException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
