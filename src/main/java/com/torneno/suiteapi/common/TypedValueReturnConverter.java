package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;
import com.torneno.suiteapi.type.TypedValue;

/**
 * Builds a TypedValue from an engine dictionary.
 */
class TypedValueReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return TypedValue.class;
  }
}
