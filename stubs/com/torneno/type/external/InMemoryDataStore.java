// Stand-in for a data store of an external database (a host), for tests and the example only.
package com.torneno.type.external;

import com.torneno.suiteapi.process.engine.Store;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.util.DatatypeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the data store of one type in an external database (see
 * {@link InMemoryDataStoreFactory}). Changes made in a transaction reach the records when it
 * commits. The indices of an update name a field of the record ("total", or a property URN
 * ending in "/total"); writes below a field are not served.
 */
class InMemoryDataStore implements DataStore {

  private static final Object DELETED = new Object();

  private final Map<Object, Object> table;
  private final Datatype datatype;
  private Map<Object, Object> changes;

  InMemoryDataStore(Map<Object, Object> table, Datatype datatype) {
    this.table = table;
    this.datatype = datatype;
  }

  @Override
  public void beginTransaction() {
    changes = new LinkedHashMap<Object, Object>();
  }

  @Override
  public void commitTransaction() {
    synchronized (table) {
      for (Map.Entry<Object, Object> change : changes.entrySet()) {
        if (change.getValue() == DELETED) {
          table.remove(change.getKey());
        } else {
          table.put(change.getKey(), change.getValue());
        }
      }
    }
    changes = null;
  }

  @Override
  public void rollbackTransaction() {
    changes = null;
  }

  @Override
  public void update(TypedValue key, TypedValue[] indices, TypedValue value, String operation) {
    Object record = read(key.getValue());
    if (indices == null || indices.length == 0) {
      write(key.getValue(), apply(operation, record, value.getValue()));
      return;
    }
    if (indices.length > 1) {
      throw new UnsupportedOperationException("The stand-in writes records and their fields only");
    }
    Object[] fields = record == null ? new Object[datatype.getInstanceProperties().length]
        : ((Object[]) record).clone();
    int field = fieldIndex(indices[0]);
    fields[field] = apply(operation, fields[field], value.getValue());
    write(key.getValue(), fields);
  }

  @Override
  public void delete(TypedValue key) {
    write(key.getValue(), DELETED);
  }

  /**
   * The target is the field that the first index names, or the record when there are no indices.
   * It is sliced when it is a list of records, which are rows of their own.
   */
  @Override
  public AppendTarget getAppendTarget(TypedValue key, TypedValue[] indices) {
    if (indices == null || indices.length == 0) {
      return new AppendTarget(key, new TypedValue[0], datatype, isListOfRecords(datatype));
    }
    Long fieldType = datatype.getInstanceProperties()[fieldIndex(indices[0])].getInstanceType();
    Datatype targetType = DatatypeUtils.getDatatype(fieldType);
    return new AppendTarget(key, new TypedValue[] {indices[0]}, targetType, isListOfRecords(targetType));
  }

  private static boolean isListOfRecords(Datatype type) {
    return type.isListType() && DatatypeUtils.getDatatype(type.getTypeof()).isRecordType();
  }

  @Override
  public void close() {
    changes = null;
  }

  private Object read(Object primaryKey) {
    if (changes != null && changes.containsKey(primaryKey)) {
      Object changed = changes.get(primaryKey);
      return changed == DELETED ? null : changed;
    }
    synchronized (table) {
      return table.get(primaryKey);
    }
  }

  private void write(Object primaryKey, Object record) {
    if (changes != null) {
      changes.put(primaryKey, record);
    } else {
      synchronized (table) {
        if (record == DELETED) {
          table.remove(primaryKey);
        } else {
          table.put(primaryKey, record);
        }
      }
    }
  }

  private int fieldIndex(TypedValue index) {
    String name = (String) index.getValue();
    int field = datatype.getInstancePropertyIndex(name.substring(name.lastIndexOf('/') + 1));
    if (field < 0) {
      throw new IllegalArgumentException("Type " + datatype.getId() + " has no field " + name);
    }
    return field;
  }

  private static Object apply(String operation, Object current, Object value) {
    if (Store.OPERATION_SET.equals(operation)) {
      return value;
    }
    if (Store.OPERATION_APPEND.equals(operation)) {
      List<Object> list = new ArrayList<Object>();
      if (current != null) {
        list.addAll(Arrays.asList((Object[]) current));
      }
      if (value instanceof Object[]) {
        list.addAll(Arrays.asList((Object[]) value));
      } else {
        list.add(value);
      }
      return list.toArray();
    }
    Number a = current == null ? Long.valueOf(0) : (Number) current;
    Number b = (Number) value;
    boolean integral = !(a instanceof Double || b instanceof Double || a instanceof Float || b instanceof Float);
    if (Store.OPERATION_ADD.equals(operation)) {
      return integral ? (Object) (a.longValue() + b.longValue()) : (Object) (a.doubleValue() + b.doubleValue());
    }
    if (Store.OPERATION_SUBTRACT.equals(operation)) {
      return integral ? (Object) (a.longValue() - b.longValue()) : (Object) (a.doubleValue() - b.doubleValue());
    }
    if (Store.OPERATION_MULTIPLY.equals(operation)) {
      return integral ? (Object) (a.longValue() * b.longValue()) : (Object) (a.doubleValue() * b.doubleValue());
    }
    if (Store.OPERATION_DIVIDE.equals(operation)) {
      return a.doubleValue() / b.doubleValue();
    }
    if (Store.OPERATION_EXPONENTIATE.equals(operation)) {
      return Math.pow(a.doubleValue(), b.doubleValue());
    }
    throw new IllegalArgumentException("Unknown store operation " + operation);
  }
}
