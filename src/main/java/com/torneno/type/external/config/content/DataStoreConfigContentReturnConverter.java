package com.torneno.type.external.config.content;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds a DataStoreConfigContent, or the subclass asked for, from an engine dictionary.
 */
public class DataStoreConfigContentReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return DataStoreConfigContent.class;
  }
}
