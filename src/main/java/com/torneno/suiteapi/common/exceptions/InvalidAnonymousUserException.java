package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when the anonymous user may not make the call.
 */
public class InvalidAnonymousUserException extends AppianException {
  private static final long serialVersionUID = 1L;
}
