package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;
import com.torneno.suiteapi.type.NamedTypedValue;

/**
 * Builds a NamedTypedValue from an engine dictionary.
 */
class NamedTypedValueReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return NamedTypedValue.class;
  }
}
