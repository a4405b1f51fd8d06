// Stand-in for the engine's type service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.core.type.CoreTypeLong;
import com.torneno.kougar.mapper.parameters.BeanParameterConverter;
import com.torneno.record.domain.RecordTypeManager;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine's type service ("type-service"): keeps datatypes in memory, as engine
 * values by property name, answers the lookup of a datatype by id and updates typed values.
 */
public class TypeServiceStandIn {

  static final Map<Long, Map<String, Object>> TYPES = new ConcurrentHashMap<Long, Map<String, Object>>();
  private static final long RECORD_TYPE_ATTRIBUTES = 601L, RECORD_TYPE = 602L, RECORD_TYPE_LIST = 603L;

  static {
    addBuiltInTypes();
  }

  /**
   * An engine has the record type datatype built in: a record whose "@attributes" field holds the
   * record type's uuid, with its list and the record type uuid type.
   */
  private static void addBuiltInTypes() {
    addType(CoreTypeLong.RECORDTYPE_UUID, "RecordTypeUuid", CoreTypeLong.RECORDTYPE_UUID);
    addType(RECORD_TYPE_ATTRIBUTES, "RecordTypeAttributes", AppianTypeLong.RECORD)
        .put("instanceProperties", new Object[] {field("uuid", AppianTypeLong.STRING)});
    Map<String, Object> recordType = addType(RECORD_TYPE, "RecordType", AppianTypeLong.RECORD);
    recordType.put("qualifiedName", RecordTypeManager.RECORD_TYPE_QNAME.toString());
    recordType.put("list", Long.valueOf(RECORD_TYPE_LIST));
    recordType.put("instanceProperties", new Object[] {field("@attributes", RECORD_TYPE_ATTRIBUTES)});
    addType(RECORD_TYPE_LIST, "RecordTypeList", AppianTypeLong.LIST).put("typeof", Long.valueOf(RECORD_TYPE));
  }

  private static List<Object[]> field(String name, long type) {
    return Arrays.asList(new Object[] {"name", name}, new Object[] {"instanceType", Long.valueOf(type)});
  }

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
   * Forgets all datatypes but the built-in ones.
   */
  public static void clear() {
    TYPES.clear();
    addBuiltInTypes();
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

  /**
   * Returns the typed value with val put at the place that the instance properties name, one level
   * each: a number is a 1-based list position, a text a field name or a property URN ending in "/"
   * and the field name. Lists and records on the way are made or lengthened as needed.
   */
  public List<Object[]> update(List tv, Object[] instanceProps, List val) {
    Object type = BeanParameterConverter.findProperty(tv, "instanceType")[1];
    Object value = update(type, BeanParameterConverter.findProperty(tv, "value")[1], instanceProps, 0,
        BeanParameterConverter.findProperty(val, "value")[1]);
    return Arrays.asList(new Object[] {"instanceType", type}, new Object[] {"value", value});
  }

  private Object update(Object type, Object current, Object[] path, int level, Object val) {
    if (level == path.length) {
      return val;
    }
    Map<String, Object> datatype = TYPES.get(Long.valueOf(((Number) type).longValue()));
    Object index = BeanParameterConverter.findProperty((List) path[level], "value")[1];
    Object[] items = current == null ? new Object[0] : (Object[]) current;
    if (index instanceof Number) {
      int position = ((Number) index).intValue() - 1;
      items = Arrays.copyOf(items, Math.max(items.length, position + 1));
      items[position] = update(datatype.get("typeof"), items[position], path, level + 1, val);
      return items;
    }
    String name = (String) index;
    Object[] fields = (Object[]) datatype.get("instanceProperties");
    items = Arrays.copyOf(items, fields.length);
    for (int i = 0; i < fields.length; i++) {
      List field = (List) fields[i];
      if (name.substring(name.lastIndexOf('/') + 1).equals(BeanParameterConverter.findProperty(field, "name")[1])) {
        Object fieldType = BeanParameterConverter.findProperty(field, "instanceType")[1];
        items[i] = update(fieldType, items[i], path, level + 1, val);
        return items;
      }
    }
    throw new IllegalArgumentException("Type " + type + " has no field " + name);
  }
}
