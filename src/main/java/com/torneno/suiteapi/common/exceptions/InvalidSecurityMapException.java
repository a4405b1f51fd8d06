package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a security role map is not valid.
 */
public class InvalidSecurityMapException extends AppianException {
  private static final long serialVersionUID = 1L;
}
