package com.torneno.kougar.mapper;

/**
 * Converts a value to or from engine data with the converter registered for a class.
 */
public interface ConversionMap {

  /**
   * Converts value with the converter that this map holds for type.
   */
  Object convert(Class type, Object value);
}
