package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds a PartialResult, or the subclass asked for, from an engine dictionary.
 */
class PartialResultReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return PartialResult.class;
  }
}
