package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds an ActivityClassParameter from an engine dictionary.
 */
public class AcpReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return ActivityClassParameter.class;
  }
}
