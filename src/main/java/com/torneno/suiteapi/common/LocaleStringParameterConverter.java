/*
 * Mapper parameter converter for LocaleString: getConversionClass names the type it handles, and
 * getDestinationClass names String, the type that convert produces.
 */
package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.ParameterConverter;

/**
 * Sends a LocaleString as its encoded form; null stays null.
 */
class LocaleStringParameterConverter implements ParameterConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    // A non-null value that is not a LocaleString fails with ClassCastException; the type and map
    // arguments are ignored.
    return value == null ? null : ((LocaleString) value).toEncodedString();
  }

  @Override
  public Class getConversionClass() {
    return LocaleString.class;
  }

  @Override
  public Class getDestinationClass() {
    return String.class;
  }
}
