package com.torneno.kougar.mapper.exceptions;

import com.torneno.kougar.mapper.returns.ReturnConversionMap;

/**
 * An engine reply could not be converted into the Java type asked for.
 */
public class ReturnException extends ConversionException {

  private static final long serialVersionUID = 1L;

  public ReturnException(Class type, Object value, ReturnConversionMap map) {
    this(type, value, map, null);
  }

  public ReturnException(Class type, Object value, ReturnConversionMap map, Throwable cause) {
    super(type, value, "cannot convert engine value", cause);
  }
}
