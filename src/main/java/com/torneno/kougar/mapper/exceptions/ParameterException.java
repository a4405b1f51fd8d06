package com.torneno.kougar.mapper.exceptions;

import com.torneno.kougar.mapper.ConversionMap;

/**
 * A Java argument could not be converted into engine data.
 */
public class ParameterException extends ConversionException {

  private static final long serialVersionUID = 1L;

  public ParameterException(Class type, Object value, ConversionMap map, Throwable cause) {
    super(type, value, "cannot convert parameter", cause);
  }
}
