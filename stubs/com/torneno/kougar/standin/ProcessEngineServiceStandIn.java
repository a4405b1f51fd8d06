// Stand-in for the engine's process engine service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.suiteapi.process.exceptions.InvalidActivityException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the process engine service ("process-engine-service"): keeps in memory the
 * attended requests (engine data) that wait at process points.
 */
public class ProcessEngineServiceStandIn {

  /** The attended request waiting at each process point. */
  public static final Map<Long, Object> ATTENDED_REQUESTS = new ConcurrentHashMap<Long, Object>();

  public Object getAttendedRequest(Long pointId) throws InvalidActivityException {
    Object request = ATTENDED_REQUESTS.get(pointId);
    if (request == null) {
      throw new InvalidActivityException();
    }
    return request;
  }
}
