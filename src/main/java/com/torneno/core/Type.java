package com.torneno.core;

import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.type.AppianTypeLong;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A datatype as the expression core sees it: its id, its name in type literals (built-in lists
 * have none) and the value that stands for null (null for the types outside the built-in table).
 *
 * @param <T> the class of the values of the type
 */
public final class Type<T> {
  /**
   * The namespace of the built-in types.
   */
  private static final String NAMESPACE = PagingInfo.QNAME.getNamespaceURI();
  private static final String LITERAL_PREFIX = "type!";
  private static final Map<QName, Type<?>> BY_NAME = new HashMap<QName, Type<?>>();
  private static final Map<Long, Type<?>> BY_ID = new HashMap<Long, Type<?>>();

  public static final Type<Long> INTEGER = new Type<Long>(AppianTypeLong.INTEGER, "Integer", null);
  public static final Type<Double> DOUBLE = new Type<Double>(AppianTypeLong.DOUBLE, "Decimal", null);
  public static final Type<String> STRING = new Type<String>(AppianTypeLong.STRING, "Text", "");
  public static final Type<Boolean> BOOLEAN = new Type<Boolean>(AppianTypeLong.BOOLEAN, "Boolean", null);
  public static final Type<java.sql.Date> DATE = new Type<java.sql.Date>(AppianTypeLong.DATE, "Date", null);
  public static final Type<java.sql.Time> TIME = new Type<java.sql.Time>(AppianTypeLong.TIME, "Time", null);
  public static final Type<java.sql.Timestamp> TIMESTAMP =
      new Type<java.sql.Timestamp>(AppianTypeLong.TIMESTAMP, "Datetime", null);
  public static final Type<String[]> LIST_OF_STRING =
      new Type<String[]>(AppianTypeLong.LIST_OF_STRING, null, new String[0]);

  private final Long typeId;
  private final T nullValue;

  private Type(Long typeId, String localName, T nullValue) {
    this.typeId = typeId;
    this.nullValue = nullValue;
    BY_ID.put(typeId, this);
    if (localName != null) {
      BY_NAME.put(new QName(NAMESPACE, localName), this);
    }
  }

  /**
   * A type of the type service, outside the built-in table.
   */
  private Type(Long typeId) {
    this.typeId = typeId;
    this.nullValue = null;
  }

  /**
   * Resolves a type literal, such as "type!{namespace}Text" or "{namespace}Text", to its built-in
   * type, else to the type of that qualified name in the administrator's type service. Returns
   * null when neither has that qualified name.
   */
  public static Type<?> getType(String typeLiteral) {
    String name = typeLiteral.startsWith(LITERAL_PREFIX) ? typeLiteral.substring(LITERAL_PREFIX.length()) : typeLiteral;
    Type<?> type = BY_NAME.get(QName.valueOf(name));
    if (type == null) {
      Datatype datatype = ServiceLocator.getTypeService(ServiceLocator.getAdministratorServiceContext())
          .getTypeByQualifiedName(QName.valueOf(name));
      type = datatype == null ? null : new Type<Object>(datatype.getId());
    }
    return type;
  }

  public static Type<?> getType(Long typeId) {
    return BY_ID.get(typeId);
  }

  public Long getTypeId() {
    return typeId;
  }

  /**
   * Returns the value that stands for null in this type: the empty string for text, the empty
   * array for a list of text, and null for the other types.
   */
  public T nullOf() {
    return nullValue;
  }

  /**
   * True for null and for this type's null value; an empty array is a null list.
   */
  public boolean isNull(Object value) {
    if (value == null) {
      return true;
    }
    if (value.getClass().isArray()) {
      return Array.getLength(value) == 0;
    }
    return value.equals(nullValue);
  }
}
