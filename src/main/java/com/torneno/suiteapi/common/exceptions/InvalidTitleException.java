package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a title is not valid.
 */
public class InvalidTitleException extends AppianException {
  private static final long serialVersionUID = 1L;
}
