package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a role does not exist or is not valid.
 */
public class InvalidRoleException extends AppianException {
  private static final long serialVersionUID = 1L;
}
