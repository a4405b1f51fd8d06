package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds a ProcessVariable from an engine dictionary.
 */
public class PvReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return ProcessVariable.class;
  }
}
