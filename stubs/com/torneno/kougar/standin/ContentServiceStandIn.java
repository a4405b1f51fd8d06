// Stand-in for the engine's content service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.suiteapi.content.exceptions.InvalidContentException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the engine's content service ("content-service"): keeps content items in memory,
 * as the engine dictionaries they were created from, by the id it gives them.
 */
public class ContentServiceStandIn {

  static final Map<Long, List<Object[]>> CONTENT = new ConcurrentHashMap<Long, List<Object[]>>();
  private static final AtomicLong NEXT_ID = new AtomicLong(1L);

  /**
   * Keeps the item under a new id, which it returns and writes into the item's "id" entry.
   */
  public Long create(List<?> ref, Integer versioning) {
    Long id = Long.valueOf(NEXT_ID.getAndIncrement());
    List<Object[]> item = new ArrayList<Object[]>();
    for (Object entry : ref) {
      Object[] property = (Object[]) entry;
      if (!"id".equals(property[0])) {
        item.add(property);
      }
    }
    item.add(new Object[] {"id", id});
    CONTENT.put(id, item);
    return id;
  }

  public List<Object[]> getContent(Long contentId) throws InvalidContentException {
    List<Object[]> item = contentId == null ? null : CONTENT.get(contentId);
    if (item == null) {
      throw new InvalidContentException("No content with id " + contentId);
    }
    return item;
  }
}
