// Stand-in for the engine's process execution service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the engine's process execution service ("process-execution-service"): keeps in
 * memory which activities and activity clones were completed with which values (engine data),
 * and which expression groups had their stores completed or cancelled.
 */
public class ProcessExecutionServiceStandIn {

  /** Return variables of the completed activities, by activity id. */
  public static final Map<Long, Object> COMPLETED_ACTIVITIES = Collections.synchronizedMap(new HashMap<Long, Object>());
  /** Parameters and return variables of the completed clones, by activity id. */
  public static final Map<Long, Object[]> COMPLETED_CLONES = Collections.synchronizedMap(new HashMap<Long, Object[]>());
  /** The expression groups whose stores all were written. */
  public static final Set<Long> COMPLETED_STORES = Collections.synchronizedSet(new LinkedHashSet<Long>());
  /** The messages of the expression groups whose stores failed, by group id. */
  public static final Map<Long, String> CANCELLED_STORES = Collections.synchronizedMap(new HashMap<Long, String>());

  /**
   * Records the completion. No activity is chained to another here, so there is no next one.
   */
  public Object completeActivity(Long activityId, Object returnVariables) {
    COMPLETED_ACTIVITIES.put(activityId, returnVariables);
    return null;
  }

  public Object completeClone(Long activityId, Object parameters, Object returnVariables) {
    COMPLETED_CLONES.put(activityId, new Object[] {parameters, returnVariables});
    return null;
  }

  public void completeStore(Long expressionGroupId) {
    COMPLETED_STORES.add(expressionGroupId);
  }

  public void cancelStore(Long expressionGroupId, String message) {
    CANCELLED_STORES.put(expressionGroupId, message);
  }
}
