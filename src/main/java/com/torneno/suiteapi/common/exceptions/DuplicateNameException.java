package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an object with the same name already exists.
 */
public class DuplicateNameException extends AppianException {
  private static final long serialVersionUID = 1L;
}
