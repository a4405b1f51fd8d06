/*
 * Mapper parameter converter that handles TypeRef arguments and passes each one on as its datatype
 * id, with Long declared as the destination type by getDestinationClass.
 */
package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.ParameterConverter;
import com.torneno.type.TypeRef;

/**
 * Sends a TypeRef as the datatype id it refers to; null stays null.
 */
class TypeRefParameterConverter implements ParameterConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    // A non-null value that is not a TypeRef fails with ClassCastException; the type and map
    // arguments are ignored.
    return value == null ? null : ((TypeRef) value).getId();
  }

  @Override
  public Class getConversionClass() {
    return TypeRef.class;
  }

  @Override
  public Class getDestinationClass() {
    return Long.class;
  }
}
