package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when data is not in the expected format.
 */
public class InvalidDataFormatException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidDataFormatException() {
    super();
  }

  public InvalidDataFormatException(String message_) {
    super(message_);
  }

  public InvalidDataFormatException(Throwable t_) {
    super(t_);
  }

  public InvalidDataFormatException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
