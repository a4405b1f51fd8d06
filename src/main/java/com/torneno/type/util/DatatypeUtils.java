package com.torneno.type.util;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;

/**
 * Datatype lookups and the list and element types of a type. Lists of built-in types are worked out
 * from their ids; any other type is read from the type service.
 */
public final class DatatypeUtils {
  private static final Integer MULTIPLE = Integer.valueOf(1);

  private DatatypeUtils() {
  }

  /**
   * Reads the datatype from the type service of the administrator.
   */
  public static Datatype getDatatype(Long id) {
    return getDatatype(id, ServiceLocator.getAdministratorServiceContext());
  }

  /**
   * Reads the datatype from the type service of the given context.
   *
   * @throws IllegalArgumentException when the type service does not know the type
   */
  public static Datatype getDatatype(Long id, ServiceContext sc) {
    try {
      return ServiceLocator.getTypeService(sc).getType(id);
    } catch (InvalidTypeException e) {
      throw new IllegalArgumentException("Unknown type: " + id, e);
    }
  }

  /**
   * Returns the datatype, or for an external type the internal type it is bound to.
   */
  public static Datatype getInternalType(Long id, ServiceContext sc) {
    Datatype dt = getDatatype(id, sc);
    return dt.isExternal() ? getDatatype(dt.getBoundType(), sc) : dt;
  }

  /**
   * True when the type's foundation is the list foundation. Null is no list.
   */
  public static boolean isList(Long instanceType) {
    return instanceType != null && Datatype.hasFoundation(instanceType, AppianTypeLong.LIST);
  }

  /**
   * Returns the type of a rule that returns the given type, as one value (0) or as a list (1).
   */
  public static Long toInstanceType(Long returnType, Integer multiple) {
    if (returnType == null || !MULTIPLE.equals(multiple)) {
      return returnType;
    }
    Long list = AppianTypeLong.listOf(returnType);
    return list != null ? list : getDatatype(returnType).getList();
  }

  /**
   * Returns the type of one value of the typed value: the element type of a list, else the type
   * itself.
   */
  public static Long getPreDmiType(TypedValue tv) {
    Long type = tv.getInstanceType();
    if (!isList(type)) {
      return type;
    }
    Long element = AppianTypeLong.elementOf(type);
    return element != null ? element : getDatatype(type).getTypeof();
  }
}
