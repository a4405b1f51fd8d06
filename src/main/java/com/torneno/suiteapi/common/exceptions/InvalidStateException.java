package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an object is not in a state that allows the call.
 */
public class InvalidStateException extends AppianException {
  private static final long serialVersionUID = 1L;
}
