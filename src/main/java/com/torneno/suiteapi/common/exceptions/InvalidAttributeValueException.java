package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an attribute value is not valid for its attribute.
 */
public class InvalidAttributeValueException extends AppianException {
  private static final long serialVersionUID = 1L;
}
