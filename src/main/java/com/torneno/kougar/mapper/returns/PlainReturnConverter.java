/*
 * Turns an engine value into the asked Java class by trying, in order, null, a value already of
 * that class, then one branch per target class; anything else is read as a list or dictionary.
 * convert acts on the type it is given, not on the class it is registered for. A runtime failure
 * inside, such as a bad number string or a value that is not a list, becomes a ReturnException.
 */
package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.util.ClassLoaderUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.lang.LocaleUtils;

/**
 * Converts engine scalars, lists and dictionaries into the plain Java class they stand for: numbers,
 * booleans, strings, dates, locales, time zones (by ID; empty gives null, as an empty locale does),
 * enum constants (by name), byte arrays, collections (elements as sent) and maps (one entry per
 * dictionary entry; a bean value rebuilt as the class it names).
 */
class PlainReturnConverter implements ReturnConverter {

  /**
   * The return conversion map registers one converter for exactly each of these classes.
   */
  static final Class[] CLASSES = {Object.class, String.class, Long.class, long.class, Integer.class,
      int.class, Short.class, short.class, Byte.class, byte.class, Double.class, double.class,
      Float.class, float.class, Boolean.class, boolean.class, Character.class, char.class,
      Date.class, Timestamp.class, Locale.class, TimeZone.class, byte[].class, Map.class, LinkedHashMap.class,
      HashMap.class, Collection.class, List.class, ArrayList.class, Set.class,
      LinkedHashSet.class, HashSet.class};

  private final Class conversionClass;

  PlainReturnConverter(Class conversionClass) {
    this.conversionClass = conversionClass;
  }

  public Class getConversionClass() {
    return conversionClass;
  }

  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    try {
      if (value == null) {
        // A null for a primitive is converted again as zero, so int gives 0, boolean gives false
        // and char gives the zero character.
        return type.isPrimitive() ? convert(type, Integer.valueOf(0), map) : null;
      }
      // Primitive classes never match isInstance, so a boxed Long asked as long still goes through
      // the number branch below.
      if (type.isInstance(value)) {
        return value;
      }
      if (type == String.class) {
        return value.toString();
      }
      if (type == Long.class || type == long.class) {
        // A string is parsed as a BigDecimal first, so "12.7" asked as long gives 12, because
        // longValue truncates.
        return Long.valueOf(number(value).longValue());
      }
      if (type == Integer.class || type == int.class) {
        return Integer.valueOf(number(value).intValue());
      }
      if (type == Short.class || type == short.class) {
        return Short.valueOf(number(value).shortValue());
      }
      if (type == Byte.class || type == byte.class) {
        return Byte.valueOf(number(value).byteValue());
      }
      if (type == Double.class || type == double.class) {
        return Double.valueOf(number(value).doubleValue());
      }
      if (type == Float.class || type == float.class) {
        return Float.valueOf(number(value).floatValue());
      }
      if (type == Boolean.class || type == boolean.class) {
        // Any non-zero number is true; text follows Boolean.valueOf, so only "true" in any letter
        // case gives true.
        return value instanceof Number ? Boolean.valueOf(((Number) value).intValue() != 0)
                : Boolean.valueOf(value.toString());
      }
      if (type == Character.class || type == char.class) {
        // A number is taken as a character code; text gives its first character, and empty text
        // fails.
        return value instanceof Number ? Character.valueOf((char) ((Number) value).intValue())
                : Character.valueOf(value.toString().charAt(0));
      }
      if (type == Date.class || type == Timestamp.class) {
        // A number counts as milliseconds since the epoch.
        long time = value instanceof Date ? ((Date) value).getTime() : number(value).longValue();
        return type == Date.class ? new Date(time) : new Timestamp(time);
      }
      if (type.isEnum()) {
        return Enum.valueOf(type, value.toString());
      }
      if (type == Locale.class) {
        return value.toString().length() == 0 ? null : LocaleUtils.toLocale(value.toString());
      }
      if (type == TimeZone.class) {
        return value.toString().length() == 0 ? null : TimeZone.getTimeZone(value.toString());
      }
      // A value that is neither an Object array nor a List fails the cast here and so becomes a
      // ReturnException.
      List elements = value instanceof Object[] ? Arrays.asList((Object[]) value) : (List) value;
      if (Map.class.isAssignableFrom(type)) {
        // Only an exact HashMap request gets a HashMap; Map and LinkedHashMap keep the
        // dictionary's order.
        Map result = type == HashMap.class ? new HashMap() : new LinkedHashMap();
        for (Object entry : elements) {
          Object[] property = (Object[]) entry;
          // A bean value names its class in the third slot (see MapParameterConverter).
          boolean bean = property.length > 2 && property[2] instanceof String;
          result.put(property[0], bean ? map.convert(beanClass((String) property[2]), property[1]) : property[1]);
        }
        return result;
      }
      if (Set.class.isAssignableFrom(type)) {
        return type == HashSet.class ? new HashSet(elements) : new LinkedHashSet(elements);
      }
      // Collection, List and ArrayList all get a new ArrayList, with elements as sent.
      return new ArrayList(elements);
    } catch (RuntimeException e) {
      throw new ReturnException(type, value, (ReturnConversionMap) map, e);
    }
  }

  private static Class beanClass(String name) {
    try {
      // Loads and initializes the class with the shared loader; a missing class becomes an
      // IllegalArgumentException, which convert wraps.
      return Class.forName(name, true, ClassLoaderUtils.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static Number number(Object value) {
    return value instanceof Number ? (Number) value : new BigDecimal(value.toString());
  }
}
