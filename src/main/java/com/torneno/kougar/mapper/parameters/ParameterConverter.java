package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;

/**
 * Converts objects of one class into engine data.
 */
public interface ParameterConverter {

  /**
   * The class this converter is registered for.
   */
  Class getConversionClass();

  /**
   * The class of the engine data this converter produces.
   */
  Class getDestinationClass();

  /**
   * Converts value, an object of type, into engine data; map converts nested values.
   */
  Object convert(Class type, Object value, ConversionMap map) throws ParameterException;
}
