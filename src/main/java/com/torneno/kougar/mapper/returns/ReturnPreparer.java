package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.exceptions.ReturnException;

import java.lang.reflect.Method;

/**
 * Turns engine replies into the return types of service methods with the registered return
 * converters.
 */
public final class ReturnPreparer {

  private static final ReturnConversionMap CONVERSION_MAP = new ReturnConversionMap();

  private ReturnPreparer() {
  }

  public static void addConverter(ReturnConverter converter) {
    CONVERSION_MAP.addConverter(converter);
  }

  public static void addNarrowingConverter(ReturnConverter converter) {
    CONVERSION_MAP.addNarrowingConverter(converter);
  }

  public static ReturnConversionMap getConversionMap() {
    return CONVERSION_MAP;
  }

  /**
   * The engine reply to a call of method as the method's return type; null for a void method.
   */
  public static Object prepare(Method method, Object reply) throws ReturnException {
    Class type = method.getReturnType();
    return type == void.class ? null : CONVERSION_MAP.convert(type, reply);
  }
}
