package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when the content is not in a state that can be rejected.
 */
public class InvalidRejectionStateException extends AppianException {
  private static final long serialVersionUID = 1L;
}
