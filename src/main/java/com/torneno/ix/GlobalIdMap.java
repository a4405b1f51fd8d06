package com.torneno.ix;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The uuids of objects, grouped by type. The set of a type is made on first use and stays live:
 * changes to it change the map.
 */
public class GlobalIdMap {
  private final Map<Type<?, ?, ?>, Set<?>> uuidsByType = new LinkedHashMap<Type<?, ?, ?>, Set<?>>();

  @SuppressWarnings("unchecked")
  public <H extends Haul<I, U>, I, U> Set<U> get(Type<H, I, U> type) {
    Set<U> uuids = (Set<U>) uuidsByType.get(type);
    if (uuids == null) {
      uuids = new LinkedHashSet<U>();
      uuidsByType.put(type, uuids);
    }
    return uuids;
  }

  @Override
  public String toString() {
    return uuidsByType.toString();
  }
}
