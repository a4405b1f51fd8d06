/*
 * Prepares the Order data source shared by the store and delete tests and offers builders for
 * their inputs. setUp registers the integer, text, text-list and Order types, installs the
 * in-memory data store factory and gives the data source an empty table map. The builders make
 * keys, Order values, field names and Store entries, and record reads a committed row back.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.kougar.standin.TypeServiceStandIn;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.external.ExternalDataUtils;
import com.torneno.type.external.InMemoryDataStoreFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The external database of the store tests: data source "jdbc/Orders" with records of the type
 * Order (total, tags), whose data store is the in-memory stand-in, and the types in the engine's
 * type service.
 */
final class ExternalData {

  static final String DATASOURCE = "jdbc/Orders";
  /**
   * Serves both as the type id of Order and as the key of its table under the data source.
   */
  static final long ORDER = 5000L;

  private ExternalData() {
  }

  static void setUp() {
    TypeServiceStandIn.addType(AppianTypeLong.INTEGER, "Integer", AppianTypeLong.INTEGER);
    TypeServiceStandIn.addType(AppianTypeLong.STRING, "Text", AppianTypeLong.STRING);
    TypeServiceStandIn.addType(AppianTypeLong.LIST_OF_STRING, "List of Text", AppianTypeLong.LIST).put("typeof", AppianTypeLong.STRING);
    // The field order fixes the row layout: index 0 holds total and index 1 holds tags.
    TypeServiceStandIn.addType(ORDER, "Order", AppianTypeLong.RECORD).put("instanceProperties", new Object[] {
      field("total", AppianTypeLong.INTEGER), field("tags", AppianTypeLong.LIST_OF_STRING)});
    ExternalDataUtils.setDataStoreFactory(new InMemoryDataStoreFactory());
    // Each call replaces the data source's map, so every test class that runs setUp starts with no
    // records.
    InMemoryDataStoreFactory.DATABASES.put(DATASOURCE, new HashMap<Long, Map<Object, Object>>());
  }

  private static Object field(String name, Long type) {
    return Arrays.asList(new Object[] {"name", name}, new Object[] {"instanceType", type});
  }

  static TypedValue key(long primaryKey) {
    return new TypedValue(ORDER, primaryKey);
  }

  static TypedValue order(long total, String... tags) {
    return new TypedValue(ORDER, new Object[] {total, tags});
  }

  static TypedValue field(String name) {
    return new TypedValue(AppianTypeLong.STRING, name);
  }

  static Store store(long primaryKey, TypedValue data, String operation, TypedValue... indices) {
    Store store = new Store();
    store.setDatasource(DATASOURCE);
    store.setKey(key(primaryKey));
    store.setIndices(indices);
    store.setData(data);
    store.setOperation(operation);
    return store;
  }

  /**
   * The committed record of the primary key, or null.
   */
  static Object[] record(long primaryKey) {
    // Requires setUp to have run; the Order table only appears with the first write of that type,
    // and before that null is returned.
    Map<Object, Object> table = InMemoryDataStoreFactory.DATABASES.get(DATASOURCE).get(ORDER);
    return table == null ? null : (Object[]) table.get(primaryKey);
  }
}
