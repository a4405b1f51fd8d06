package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;

import java.util.List;

/**
 * Hands a null engine value to {@link FromNull} and a dictionary to {@link FromDictionary}, as far
 * as the subclass implements them; any other value fails.
 */
public abstract class AbstractReturnConverter implements ReturnConverter {

  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    ReturnConversionMap returnMap = (ReturnConversionMap) map;
    if (value == null && this instanceof FromNull) {
      return ((FromNull) this).convert(type, returnMap);
    }
    if (value instanceof List && this instanceof FromDictionary) {
      return ((FromDictionary) this).convert(type, (List) value, returnMap);
    }
    throw new ReturnException(type, value, returnMap);
  }

  /**
   * The value of the first dictionary entry with the given name, or null if there is none.
   */
  protected Object findInList(List dictionary, String name) {
    Object[] entry = BeanReturnConverter.findProperty(dictionary, name);
    return entry == null ? null : entry[1];
  }

  /**
   * The class of the given name, as the engine names it in a CLASS_ entry.
   */
  protected Class getClassFromString(String className) throws ClassNotFoundException {
    return Class.forName(className);
  }
}
