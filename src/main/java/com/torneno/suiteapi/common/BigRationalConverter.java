/*
 * Maps BigRational values across the mapper boundary. Parameters leave as their String form, and
 * returns come back as BigRational, parsed from a String either directly or after the conversion
 * map turns another type into a String first.
 */
package com.torneno.suiteapi.common;

import com.torneno.core.data.BigRational;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

class BigRationalConverter extends TypeConverter {
  @Override
  public Object convertParameter(ParameterConversionMap m, Long typeId, Object value) throws InvalidTypeException {
    if (value instanceof String) return value;
    if (value instanceof BigRational) return ((BigRational) value).toString();
    if (value == null) return null;
    throw new ParameterException(BigRational.class, value, m);
  }

  @Override
  public Object convertReturn(ReturnConversionMap m, Long typeId, Object value) throws InvalidTypeException {
    if (value == null) return null;
    if (value instanceof String) {
      String string = (String) value;
      // An empty string means no value, so it becomes null instead of being parsed.
      if (string.length() == 0) return null;
      return BigRational.valueOf(string);
    }
    if (value instanceof BigRational) {
      return (BigRational) value;
    }
    // Allow other types to be converted into String's before BigRational's
    String string = (String) m.convert(String.class, value);
    // The map may also yield null or an empty string, and both stand for no value.
    if (string == null || string.length() == 0) return null;
    return BigRational.valueOf(string);
  }
}
