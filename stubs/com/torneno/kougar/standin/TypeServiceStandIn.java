package com.torneno.kougar.standin;

import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine's type service ("type-service"): keeps datatypes in memory, as engine
 * values by property name, and answers the lookup of a datatype by id.
 */
public class TypeServiceStandIn {

  static final Map<Long, Map<String, Object>> TYPES = new ConcurrentHashMap<Long, Map<String, Object>>();

  /**
   * Adds a datatype and returns its properties, which the caller may add to (for example "typeof"
   * and "list", the element type of a list type and the list type of a type).
   */
  public static Map<String, Object> addType(long id, String name, long foundation) {
    Map<String, Object> type = new LinkedHashMap<String, Object>();
    type.put("id", Long.valueOf(id));
    type.put("name", name);
    type.put("foundation", Long.valueOf(foundation));
    type.put("flags", Integer.valueOf(0));
    type.put("flags2", Integer.valueOf(0));
    type.put("listViewMapping", null);
    TYPES.put(Long.valueOf(id), type);
    return type;
  }

  /**
   * Forgets all datatypes.
   */
  public static void clear() {
    TYPES.clear();
  }

  /**
   * The datatype whose "qualifiedName" property is the given qualified name, or null.
   */
  public List<Object[]> getTypeByQualifiedName(String qualifiedName) throws InvalidTypeException {
    for (Map.Entry<Long, Map<String, Object>> type : TYPES.entrySet()) {
      if (qualifiedName.equals(type.getValue().get("qualifiedName"))) {
        return getType(type.getKey());
      }
    }
    return null;
  }

  public List<Object[]> getType(Number id) throws InvalidTypeException {
    Map<String, Object> type = id == null ? null : TYPES.get(Long.valueOf(id.longValue()));
    if (type == null) {
      throw new InvalidTypeException("No datatype with id " + id);
    }
    List<Object[]> dictionary = new ArrayList<Object[]>();
    for (Map.Entry<String, Object> property : type.entrySet()) {
      dictionary.add(new Object[] {property.getKey(), property.getValue()});
    }
    return dictionary;
  }
}
