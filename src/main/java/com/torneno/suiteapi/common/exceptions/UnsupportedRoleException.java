package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a role is not supported.
 */
public class UnsupportedRoleException extends AppianException {
  private static final long serialVersionUID = 1L;
}
