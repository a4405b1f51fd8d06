package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a content id or content object is not valid.
 */
public class InvalidContentException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidContentException(String message_) {
    super(message_);
  }
}
