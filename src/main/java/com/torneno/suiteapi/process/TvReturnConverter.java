package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds a TypedVariable from an engine dictionary.
 */
public class TvReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return TypedVariable.class;
  }
}
