package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a page does not exist or is not valid.
 */
public class InvalidPageException extends AppianException {
  private static final long serialVersionUID = 1L;
}
