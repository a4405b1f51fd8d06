package com.torneno.type;

import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

import java.lang.reflect.Array;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the Java class of the values of a datatype. Built-in types are looked up in a table; any
 * other type goes by its foundation, which the type service gives. A list type gives an array of
 * its element type's class.
 */
public final class TypeClassResolver {
  private static final Map<Long, Class<?>> CLASSES = new HashMap<Long, Class<?>>();
  static {
    CLASSES.put(AppianTypeLong.NULL, Object.class);
    CLASSES.put(AppianTypeLong.INTEGER, Long.class);
    CLASSES.put(AppianTypeLong.DOUBLE, Double.class);
    CLASSES.put(AppianTypeLong.STRING, String.class);
    CLASSES.put(AppianTypeLong.BOOLEAN, Boolean.class);
    CLASSES.put(AppianTypeLong.DATE, Date.class);
    CLASSES.put(AppianTypeLong.TIME, Time.class);
    CLASSES.put(AppianTypeLong.TIMESTAMP, Timestamp.class);
    CLASSES.put(AppianTypeLong.INTEGER_KEY, Long.class);
    CLASSES.put(AppianTypeLong.STRING_KEY, String.class);
    CLASSES.put(AppianTypeLong.FIXED, String.class);
    CLASSES.put(AppianTypeLong.UNION, LocalObject.class);
    CLASSES.put(AppianTypeLong.RECORD, Object[].class);
    CLASSES.put(AppianTypeLong.LIST, Object[].class);
    CLASSES.put(AppianTypeLong.ARRAY, Object[].class);
    CLASSES.put(AppianTypeLong.BEAN, Object[].class);
    CLASSES.put(AppianTypeLong.VARIANT, TypedValue.class);
    CLASSES.put(AppianTypeLong.TYPE, Long.class);
    CLASSES.put(AppianTypeLong.ID_REFERENCE, Long.class);
    CLASSES.put(AppianTypeLong.INTERVAL_D_S, Double.class);
    CLASSES.put(AppianTypeLong.PASSWORD, String.class);
  }

  private TypeClassResolver() {
  }

  /**
   * Resolves a type that is not in the table through the type service of the administrator.
   */
  public static Class<?> getTypeClass(Long type) {
    return getTypeClass(type, null);
  }

  /**
   * Resolves a type that is not in the table through the given type service, or through the type
   * service of the administrator when it is null.
   *
   * @throws IllegalArgumentException when the type service does not know the type
   */
  public static Class<?> getTypeClass(Long type, TypeService ts) {
    Class<?> c = CLASSES.get(type);
    if (c != null) {
      return c;
    }
    if (AppianTypeLong.isBuiltInList(type)) {
      return Array.newInstance(getTypeClass(AppianTypeLong.elementOf(type), ts), 0).getClass();
    }
    Long foundation;
    try {
      foundation = ts == null ? Datatype.getValidFoundation(type) : ts.getType(type).getFoundation();
    } catch (InvalidTypeException e) {
      throw new IllegalArgumentException("Unknown type: " + type, e);
    }
    c = CLASSES.get(foundation);
    return c == null ? Object.class : c;
  }
}
