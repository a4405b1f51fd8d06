package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group membership policy is not valid.
 */
public class InvalidMemberPolicyException extends AppianException {
  private static final long serialVersionUID = 1L;
}
