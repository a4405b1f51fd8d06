package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a content name is not unique where it must be.
 */
public class InsufficientNameUniquenessException extends AppianException {
  private static final long serialVersionUID = 1L;
}
