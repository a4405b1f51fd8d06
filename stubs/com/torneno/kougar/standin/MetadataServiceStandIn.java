// Stand-in for the engine's metadata service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.suiteapi.metadata.exceptions.InvalidInstanceIdException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine's metadata service ("metadata-service"): keeps metadata instances in
 * memory by id, each with its type and the name of its class, and answers in columns.
 */
public class MetadataServiceStandIn {

  static final Map<Integer, String[]> METADATA = new ConcurrentHashMap<Integer, String[]>();

  /**
   * Adds a metadata instance of the given type, converted to the named class on return.
   */
  public static void add(int id, String type, String className) {
    METADATA.put(Integer.valueOf(id), new String[] {type, className});
  }

  /**
   * The instances whose ids the given metadata (engine dictionaries) name, as the columns id, type
   * and CLASS_ with one row per given metadata.
   */
  public List<Object[]> select(Object[] data) throws InvalidInstanceIdException {
    Integer[] ids = new Integer[data.length];
    String[] types = new String[data.length];
    String[] classes = new String[data.length];
    for (int i = 0; i < data.length; i++) {
      for (Object entry : (List<?>) data[i]) {
        if ("id".equals(((Object[]) entry)[0])) {
          ids[i] = (Integer) ((Object[]) entry)[1];
        }
      }
      String[] metadata = ids[i] == null ? null : METADATA.get(ids[i]);
      if (metadata == null) {
        throw new InvalidInstanceIdException();
      }
      types[i] = metadata[0];
      classes[i] = metadata[1];
    }
    List<Object[]> columns = new ArrayList<Object[]>();
    columns.add(new Object[] {"id", ids});
    columns.add(new Object[] {"type", types});
    columns.add(new Object[] {"CLASS_", classes});
    return columns;
  }
}
