package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group does not exist or is not valid.
 */
public class InvalidGroupException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidGroupException(String message_) {
    super(message_);
  }
}
