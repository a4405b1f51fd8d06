package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The return converters by class. A class takes the converter registered for exactly that class,
 * else the narrowing converter of its nearest registered superclass, else the plain converter of a
 * Java scalar, enum or collection class, else array conversion for an array class, else bean
 * conversion.
 */
public class ReturnConversionMap implements ConversionMap {

  private static final ReturnConverter BEAN_CONVERTER = new BeanReturnConverter();
  private static final ReturnConverter ARRAY_CONVERTER = new ObjectArrayReturnConverter();

  private final Map<Class, ReturnConverter> converters = new ConcurrentHashMap<Class, ReturnConverter>();
  private final List<ReturnConverter> narrowingConverters = new CopyOnWriteArrayList<ReturnConverter>();

  public ReturnConversionMap() {
    for (Class plainClass : PlainReturnConverter.CLASSES) {
      addConverter(new PlainReturnConverter(plainClass));
    }
  }

  /**
   * Registers the converter for exactly its conversion class.
   */
  public void addConverter(ReturnConverter converter) {
    converters.put(converter.getConversionClass(), converter);
  }

  /**
   * Registers the converter for its conversion class and the subclasses without a converter of
   * their own.
   */
  public void addNarrowingConverter(ReturnConverter converter) {
    narrowingConverters.add(converter);
  }

  /**
   * The converter for type.
   */
  public ReturnConverter narrowConverter(Class type) {
    ReturnConverter converter = converters.get(type);
    if (converter != null) {
      return converter;
    }
    for (ReturnConverter narrowing : narrowingConverters) {
      Class narrowingClass = narrowing.getConversionClass();
      if (narrowingClass.isAssignableFrom(type)
              && (converter == null || converter.getConversionClass().isAssignableFrom(narrowingClass))) {
        converter = narrowing;
      }
    }
    if (converter != null) {
      return converter;
    }
    if (type.isEnum()) {
      return new PlainReturnConverter(type);
    }
    return type.isArray() ? ARRAY_CONVERTER : BEAN_CONVERTER;
  }

  public Object convert(Class type, Object value) throws ReturnException {
    return narrowConverter(type).convert(type, value, this);
  }
}
