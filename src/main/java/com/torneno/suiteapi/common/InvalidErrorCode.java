package com.torneno.suiteapi.common;

/**
 * Thrown when an error code string does not fit the code set it is declared in.
 */
public class InvalidErrorCode extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public InvalidErrorCode(String code) {
    super("Invalid error code: " + code);
  }
}
