package com.torneno.suiteapi.common;

import com.torneno.core.expr.Id;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ReturnConverter;

/**
 * Builds an Id from the string that IdParameterConverter sends: "domain!key", or the bare key in
 * the default domain; null stays null.
 */
class IdReturnConverter implements ReturnConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    return value == null ? null : Id.valueOf(value.toString());
  }

  @Override
  public Class getConversionClass() {
    return Id.class;
  }
}
