package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds an ActivityClassParameterSchema from an engine dictionary.
 */
public class AcpsReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return ActivityClassParameterSchema.class;
  }
}
