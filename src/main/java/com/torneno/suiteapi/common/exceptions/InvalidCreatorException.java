package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when the creator of an object is not valid.
 */
public class InvalidCreatorException extends AppianException {
  private static final long serialVersionUID = 1L;
}
