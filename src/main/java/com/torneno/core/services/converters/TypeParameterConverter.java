/*
 * Maps Type parameters to Long type ids; getConversionClass and getDestinationClass declare that
 * Type-to-Long pairing.
 */
package com.torneno.core.services.converters;

import com.torneno.core.Type;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.ParameterConverter;

/**
 * Sends a core type as its type id; null stays null.
 */
public class TypeParameterConverter implements ParameterConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    // Any non-null value that is not a Type throws ClassCastException here rather than
    // ParameterException.
    return value == null ? null : ((Type) value).getTypeId();
  }

  @Override
  public Class getConversionClass() {
    return Type.class;
  }

  @Override
  public Class getDestinationClass() {
    return Long.class;
  }
}
