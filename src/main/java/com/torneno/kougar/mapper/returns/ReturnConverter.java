package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;

/**
 * Converts engine data into objects of one class.
 */
public interface ReturnConverter {

  /**
   * The class this converter is registered for.
   */
  Class getConversionClass();

  /**
   * Converts the engine value into an object of type; map converts nested values.
   */
  Object convert(Class type, Object value, ConversionMap map) throws ReturnException;
}
