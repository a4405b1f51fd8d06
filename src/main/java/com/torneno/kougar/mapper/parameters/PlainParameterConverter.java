/*
 * Turns one service argument into engine data: scalars pass through or become strings, collections
 * and arrays become Object arrays whose elements go back through the conversion map by their
 * runtime class, and any other value is handed to the map by its own class. takes decides which
 * classes this shared instance serves.
 */
package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;

import javax.xml.namespace.QName;

/**
 * Sends strings, numbers, booleans, dates and byte arrays as they are, characters, locales,
 * time zones (by ID), qualified names and enum constants as strings, and other arrays and collections as arrays of converted elements.
 */
class PlainParameterConverter implements ParameterConverter {

  static final PlainParameterConverter INSTANCE = new PlainParameterConverter();

  /**
   * Whether this converter takes objects of type.
   */
  static boolean takes(Class type) {
    // Wider than the pass-through cases in convert: Object, primitives, arrays and collections are
    // taken here, and convert then works by the value's runtime class.
    return type.isPrimitive() || type == Object.class || type == String.class || type == byte[].class
            || Number.class.isAssignableFrom(type) || type == Boolean.class || type == Character.class
            || Date.class.isAssignableFrom(type) || type == java.util.Locale.class || java.util.TimeZone.class.isAssignableFrom(type) || type == QName.class || type.isEnum()
            || type.isArray() || Collection.class.isAssignableFrom(type);
  }

  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    // byte[] is matched here, before the array branch below, so it goes out as one value rather
    // than as an array of numbers; null stays null.
    if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
            || value instanceof Date || value instanceof byte[]) {
      return value;
    }
    if (value instanceof Character || value instanceof java.util.Locale || value instanceof QName) {
      return value.toString();
    }
    if (value instanceof java.util.TimeZone) {
      return ((java.util.TimeZone) value).getID();
    }
    if (value instanceof Enum) {
      return ((Enum) value).name();
    }
    if (value instanceof Collection) {
      // A collection becomes an Object array in iteration order, so it falls into the array branch
      // below.
      value = ((Collection) value).toArray();
    }
    if (value.getClass().isArray()) {
      Object[] elements = new Object[Array.getLength(value)];
      for (int i = 0; i < elements.length; i++) {
        Object element = Array.get(value, i);
        // Null elements stay null since they have no class to look up, so {"a", null} gives {the
        // map's result for "a", null}.
        elements[i] = element == null ? null : map.convert(element.getClass(), element);
      }
      return elements;
    }
    return map.convert(value.getClass(), value);
  }

  public Class getConversionClass() {
    return Object.class;
  }

  public Class getDestinationClass() {
    return Object.class;
  }
}
