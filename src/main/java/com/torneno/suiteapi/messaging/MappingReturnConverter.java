package com.torneno.suiteapi.messaging;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds a Mapping from an engine dictionary.
 */
public class MappingReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return Mapping.class;
  }
}
