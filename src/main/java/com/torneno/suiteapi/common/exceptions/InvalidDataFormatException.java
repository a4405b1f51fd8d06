package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when data is not in the expected format.
 */
public class InvalidDataFormatException extends AppianException {
  private static final long serialVersionUID = 1L;
}
