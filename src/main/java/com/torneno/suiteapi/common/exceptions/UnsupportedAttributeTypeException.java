package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an attribute type is not supported.
 */
public class UnsupportedAttributeTypeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public UnsupportedAttributeTypeException() {
    super();
  }

  public UnsupportedAttributeTypeException(String message_) {
    super(message_);
  }

  public UnsupportedAttributeTypeException(Throwable t_) {
    super(t_);
  }

  public UnsupportedAttributeTypeException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
