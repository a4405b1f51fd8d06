package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.parameters.BeanParameterConverter;
import com.torneno.suiteapi.process.ProcessVariable;

/**
 * Sends a process variable of a process instance as an engine dictionary.
 */
class PvInstanceParameterConverter extends BeanParameterConverter {

  @Override
  public Class getConversionClass() {
    return ProcessVariable.class;
  }
}
