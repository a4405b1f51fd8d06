package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an object that must be empty still has contents.
 */
public class NotEmptyException extends AppianException {
  private static final long serialVersionUID = 1L;
}
