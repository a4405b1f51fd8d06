package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ReturnConverter;
import com.torneno.type.TypeRef;

/**
 * Builds a TypeRef from the datatype id it refers to; null stays null.
 */
class TypeRefReturnConverter implements ReturnConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    return value == null ? null : new TypeRef((Long) map.convert(Long.class, value));
  }

  @Override
  public Class getConversionClass() {
    return TypeRef.class;
  }
}
