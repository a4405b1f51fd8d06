/*
 * Mapper return converter that registers for LocaleString through getConversionClass and rebuilds
 * a LocaleString from the value handed back.
 */
package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ReturnConverter;

/**
 * Builds a LocaleString from its encoded form; null stays null.
 */
class LocaleStringReturnConverter implements ReturnConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    // A non-null value is turned into text with toString first, so the value need not already be a
    // String.
    return value == null ? null : new LocaleString(value.toString());
  }

  @Override
  public Class getConversionClass() {
    return LocaleString.class;
  }
}
