package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an operation is not allowed in the object's current state.
 */
public class InvalidOperationException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidOperationException(String message_) {
    super(message_);
  }
}
