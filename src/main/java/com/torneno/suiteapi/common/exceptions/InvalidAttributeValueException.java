package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an attribute value is not valid for its attribute.
 */
public class InvalidAttributeValueException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidAttributeValueException() {
    super();
  }

  public InvalidAttributeValueException(String message_) {
    super(message_);
  }

  public InvalidAttributeValueException(Throwable t_) {
    super(t_);
  }

  public InvalidAttributeValueException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
