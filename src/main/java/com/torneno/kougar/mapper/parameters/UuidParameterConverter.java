/*
 * Converts any non-null value to its toString text and keeps null as null; map is never used, so
 * nested values are not converted.
 */
package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;

/**
 * Sends a uuid as its string.
 */
public class UuidParameterConverter implements ParameterConverter {

  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    return value == null ? null : value.toString();
  }

  public Class getConversionClass() {
    return String.class;
  }

  public Class getDestinationClass() {
    return String.class;
  }
}
