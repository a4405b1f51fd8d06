package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parameter converters by class. A class takes the converter registered for it or for its
 * nearest superclass or interface, else the plain conversion of Java scalars, arrays and
 * collections, else map conversion for a map, else bean conversion.
 */
public class ParameterConversionMap implements ConversionMap {

  private static final ParameterConverter BEAN_CONVERTER = new BeanParameterConverter();
  private static final ParameterConverter MAP_CONVERTER = new MapParameterConverter();

  private final Map<Class, ParameterConverter> converters = new ConcurrentHashMap<Class, ParameterConverter>();

  public void addConverter(ParameterConverter converter) {
    converters.put(converter.getConversionClass(), converter);
  }

  /**
   * The converter for type.
   */
  public ParameterConverter lookupConverter(Class type) {
    for (Class c = type; c != null; c = c.getSuperclass()) {
      ParameterConverter converter = converters.get(c);
      if (converter == null) {
        converter = lookupInterfaces(c);
      }
      if (converter != null) {
        return converter;
      }
      if (c == Object.class || PlainParameterConverter.takes(c)) {
        break;
      }
    }
    if (PlainParameterConverter.takes(type)) {
      return PlainParameterConverter.INSTANCE;
    }
    return Map.class.isAssignableFrom(type) ? MAP_CONVERTER : BEAN_CONVERTER;
  }

  private ParameterConverter lookupInterfaces(Class type) {
    for (Class i : type.getInterfaces()) {
      ParameterConverter converter = converters.get(i);
      if (converter == null) {
        converter = lookupInterfaces(i);
      }
      if (converter != null) {
        return converter;
      }
    }
    return null;
  }

  public Object convert(Class type, Object value) throws ParameterException {
    return lookupConverter(type).convert(type, value, this);
  }

  /**
   * Converts value with a new converter of converterClass, or each element of an array value with
   * its component class when converterClass is an array class.
   */
  public Object convertWith(Class converterClass, Object value) throws ParameterException {
    try {
      if (converterClass.isArray()) {
        if (value == null) {
          return null;
        }
        Object[] elements = new Object[Array.getLength(value)];
        for (int i = 0; i < elements.length; i++) {
          elements[i] = convertWith(converterClass.getComponentType(), Array.get(value, i));
        }
        return elements;
      }
      ParameterConverter converter = (ParameterConverter) converterClass.newInstance();
      return converter.convert(converter.getConversionClass(), value, this);
    } catch (InstantiationException e) {
      throw new ParameterException(converterClass, value, this, e);
    } catch (IllegalAccessException e) {
      throw new ParameterException(converterClass, value, this, e);
    }
  }
}
