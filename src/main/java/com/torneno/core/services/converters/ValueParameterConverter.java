package com.torneno.core.services.converters;

import com.torneno.core.Value;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.ParameterConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a core value as an engine dictionary of its type id ("instanceType") and its value
 * ("value"), as a TypedValue goes; null stays null.
 */
public class ValueParameterConverter implements ParameterConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    if (value == null) {
      return null;
    }
    Value coreValue = (Value) value;
    Object v = coreValue.getValue();
    List<Object[]> dictionary = new ArrayList<Object[]>();
    dictionary.add(new Object[] {"instanceType", coreValue.getType().getTypeId(), null});
    dictionary.add(new Object[] {"value", v == null ? null : map.convert(v.getClass(), v), null});
    return dictionary;
  }

  @Override
  public Class getConversionClass() {
    return Value.class;
  }

  @Override
  public Class getDestinationClass() {
    return List.class;
  }
}
