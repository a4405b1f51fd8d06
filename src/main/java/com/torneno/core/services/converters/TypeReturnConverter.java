package com.torneno.core.services.converters;

import com.torneno.core.Type;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.kougar.mapper.returns.ReturnConverter;

/**
 * Builds a core type from its type id; null stays null, and an id of no core type fails.
 */
public class TypeReturnConverter implements ReturnConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    if (value == null) {
      return null;
    }
    Type coreType = Type.getType((Long) map.convert(Long.class, value));
    if (coreType == null) {
      throw new ReturnException(type, value, (ReturnConversionMap) map);
    }
    return coreType;
  }

  @Override
  public Class getConversionClass() {
    return Type.class;
  }
}
