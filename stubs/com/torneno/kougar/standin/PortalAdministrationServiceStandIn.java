// Stand-in for the engine's portal administration service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine's portal administration service ("portal-administration-service"):
 * keeps the system pages in memory, by uuid, and answers the lookup of a page's id.
 */
public class PortalAdministrationServiceStandIn {

  static final Map<String, Long> SYSTEM_PAGES = new ConcurrentHashMap<String, Long>();

  /**
   * Adds a system page.
   */
  public static void addSystemPage(String uuid, long id) {
    SYSTEM_PAGES.put(uuid, Long.valueOf(id));
  }

  /**
   * Forgets all system pages.
   */
  public static void clear() {
    SYSTEM_PAGES.clear();
  }

  /**
   * The id of the system page with the given uuid; null when there is none.
   */
  public Long getSystemPageId(String uuid) {
    return uuid == null ? null : SYSTEM_PAGES.get(uuid);
  }
}
