package com.torneno.suiteapi.type.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a datatype id or name does not name a datatype.
 */
public class InvalidTypeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidTypeException() {
    super();
  }

  public InvalidTypeException(String message_) {
    super(message_);
  }
}
