package com.torneno.suiteapi.personalization;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds an Attribute from an engine dictionary.
 */
public class AttributeReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return Attribute.class;
  }
}
