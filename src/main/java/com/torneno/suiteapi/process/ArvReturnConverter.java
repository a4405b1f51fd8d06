package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds an ActivityReturnVariable from an engine dictionary.
 */
public class ArvReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return ActivityReturnVariable.class;
  }
}
