package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when the caller lacks the privileges for the call.
 */
public class PrivilegeException extends AppianException {
  private static final long serialVersionUID = 1L;
}
