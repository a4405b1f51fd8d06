package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds a ResultPage, or the subclass asked for, from an engine dictionary.
 */
class ResultPageReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return ResultPage.class;
  }
}
