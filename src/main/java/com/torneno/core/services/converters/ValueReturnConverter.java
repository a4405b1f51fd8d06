/*
 * Rebuilds core Values from engine results: a null result goes through the FromNull overload, a
 * dictionary through the FromDictionary one, which resolves the type id through the map and keeps
 * the raw value.
 */
package com.torneno.core.services.converters;

import com.torneno.core.Type;
import com.torneno.core.Value;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.util.List;

/**
 * Builds a core value from the engine dictionary of its type id ("instanceType") and its value
 * ("value"); null stays null.
 */
public class ValueReturnConverter extends AbstractReturnConverter implements FromNull, FromDictionary {

  @Override
  public Object convert(Class type, ReturnConversionMap map) throws ReturnException {
    return null;
  }

  @Override
  public Object convert(Class type, List dictionary, ReturnConversionMap map) throws ReturnException {
    Type coreType = (Type) map.convert(Type.class, findInList(dictionary, "instanceType"));
    // Failing here means every Value built carries a non-null type.
    if (coreType == null) {
      throw new ReturnException(type, dictionary, map);
    }
    // The value entry is kept as found, not converted to the type's class.
    return new Value(coreType, findInList(dictionary, "value"));
  }

  @Override
  public Class getConversionClass() {
    return Value.class;
  }
}
