package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when an attribute type is not supported.
 */
public class UnsupportedAttributeTypeException extends AppianException {
  private static final long serialVersionUID = 1L;
}
