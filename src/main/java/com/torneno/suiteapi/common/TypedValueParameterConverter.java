package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.parameters.BeanParameterConverter;
import com.torneno.suiteapi.type.TypedValue;

/**
 * Sends a TypedValue, or a subclass of it, as an engine dictionary.
 */
class TypedValueParameterConverter extends BeanParameterConverter {

  @Override
  public Class getConversionClass() {
    return TypedValue.class;
  }
}
