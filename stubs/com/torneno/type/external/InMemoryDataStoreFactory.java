// Stand-in for the external databases and their data store factory (a host), for tests and the example only.
package com.torneno.type.external;

import com.torneno.suiteapi.type.Datatype;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the external databases and the factory of the data stores that write to them:
 * keeps the committed records in memory, by data source, type id and primary key. A record of a
 * complex type is the array of its field values. A data source exists once it has an entry in
 * {@link #DATABASES}.
 */
public class InMemoryDataStoreFactory implements DataStoreFactory {

  /** The committed records: data source, then type id, then primary key to record. */
  public static final Map<String, Map<Long, Map<Object, Object>>> DATABASES =
      new ConcurrentHashMap<String, Map<Long, Map<Object, Object>>>();

  @Override
  public DataStore getDataStore(String datasource, Datatype datatype) {
    Map<Long, Map<Object, Object>> database = DATABASES.get(datasource);
    if (database == null) {
      throw new IllegalArgumentException("No data source " + datasource);
    }
    Map<Object, Object> table;
    synchronized (database) {
      table = database.get(datatype.getId());
      if (table == null) {
        table = new LinkedHashMap<Object, Object>();
        database.put(datatype.getId(), table);
      }
    }
    return new InMemoryDataStore(table, datatype);
  }
}
