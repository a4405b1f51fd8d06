package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.ReturnConverter;

import javax.xml.namespace.QName;

/**
 * Builds a QName from its string form, such as "{urn:x}Foo"; null stays null.
 */
class QNameReturnConverter implements ReturnConverter {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    return value == null ? null : QName.valueOf(value.toString());
  }

  @Override
  public Class getConversionClass() {
    return QName.class;
  }
}
