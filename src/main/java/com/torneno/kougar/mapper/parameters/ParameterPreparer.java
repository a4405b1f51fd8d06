package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Turns the arguments of service method calls into engine data with the registered parameter
 * converters.
 */
public final class ParameterPreparer {

  private static final ParameterConversionMap CONVERSION_MAP = new ParameterConversionMap();

  private ParameterPreparer() {
  }

  public static void addConverter(ParameterConverter converter) {
    CONVERSION_MAP.addConverter(converter);
  }

  public static ParameterConversionMap getConversionMap() {
    return CONVERSION_MAP;
  }

  /**
   * The arguments of a call of method as engine data, one per argument. An argument goes by the
   * converter that its parameter names with {@link ConvertWith}, else by its class.
   */
  public static Object[] prepare(Method method, Object[] args) throws ParameterException {
    if (args == null) {
      return new Object[0];
    }
    Class[] types = method.getParameterTypes();
    Annotation[][] annotations = method.getParameterAnnotations();
    Object[] prepared = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      ConvertWith convertWith = null;
      for (Annotation annotation : annotations[i]) {
        if (annotation instanceof ConvertWith) {
          convertWith = (ConvertWith) annotation;
        }
      }
      prepared[i] = convertWith != null ? CONVERSION_MAP.convertWith(convertWith.value(), args[i])
              : CONVERSION_MAP.convert(args[i] == null ? types[i] : args[i].getClass(), args[i]);
    }
    return prepared;
  }
}
