package com.torneno.rules.dt;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds a DecisionTable, or the subclass asked for, from an engine dictionary.
 */
public class DecisionTableReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return DecisionTable.class;
  }
}
