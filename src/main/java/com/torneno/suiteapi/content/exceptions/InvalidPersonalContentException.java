package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when an operation is not allowed on personal content.
 */
public class InvalidPersonalContentException extends AppianException {
  private static final long serialVersionUID = 1L;
}
