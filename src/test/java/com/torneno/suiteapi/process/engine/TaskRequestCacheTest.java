/*
 * Checks that a task request cache is created once per session and fetches a task from
 * ProcessEngineServiceStandIn.ATTENDED_REQUESTS the first time it is asked. Later requests for
 * that task are served from memory. Entries are forgotten on removal, and the whole cache is
 * dropped when the session's cache is cleared. The cache gets a proxied session whose state lives
 * in the attributes map, so whatever the cache keeps per session ends up there.
 */
package com.torneno.suiteapi.process.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torneno.kougar.standin.ProcessEngineServiceStandIn;
import com.torneno.services.SimpleASLIdentity;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.junit.Test;

public class TaskRequestCacheTest {

  /**
   * Holds the proxied session's state. JUnit 4 makes a new test instance for each test method, so
   * every test starts with an empty map.
   */
  private final Map<String, Object> attributes = new HashMap<String, Object>();

  /**
   * A session of a signed-in user that keeps its attributes in a map.
   */
  private HttpSession session() {
    // The identity under "upfs" makes the session belong to a signed-in user before the cache sees
    // it.
    attributes.put("upfs", new SimpleASLIdentity("jdoe"));
    // Only getAttribute, setAttribute and removeAttribute are answered. Any other HttpSession call
    // fails with UnsupportedOperationException, so a cache change that needs more of the session
    // breaks this test.
    return (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpSession.class},
      (proxy, method, args) -> {
        switch (method.getName()) {
          case "getAttribute":
            return attributes.get(args[0]);
          case "setAttribute":
            attributes.put((String) args[0], args[1]);
            return null;
          case "removeAttribute":
            attributes.remove(args[0]);
            return null;
          default:
            throw new UnsupportedOperationException(method.getName());
        }
      });
  }

  @Test
  public void keepsTheLastTaskFetchedFromTheEngine() {
    HttpSession session = session();
    // Seeds the engine data as name/value pairs: type 102, point 7 and process 70 are expected to
    // come back as a JavaTaskRequest with process id 70.
    ProcessEngineServiceStandIn.ATTENDED_REQUESTS.put(7L,
      Arrays.asList(new Object[] {"type", 102}, new Object[] {"pointId", 7L}, new Object[] {"processId", 70L}));
    TaskRequestCache cache = TaskRequestCache.getInstance(session);
    assertSame(cache, TaskRequestCache.getInstance(session));

    TaskRequest task = cache.getTaskRequest(7L);
    assertEquals(JavaTaskRequest.class, task.getClass());
    assertEquals(Long.valueOf(70), task.getProcessId());
    // Point 8 was never seeded, so the cache is expected to answer null rather than throw.
    assertNull(cache.getTaskRequest(8L));

    task = cache.getTaskRequest(7L);
    // Removing the engine entry proves that the next lookup is answered from memory. It also makes
    // the null after removeTaskRequest meaningful, because a re-fetch can no longer succeed.
    ProcessEngineServiceStandIn.ATTENDED_REQUESTS.remove(7L);
    assertSame(task, cache.getTaskRequest(7L));
    cache.removeTaskRequest(7L);
    assertNull(cache.getTaskRequest(7L));

    TaskRequestCache.clearCache(session);
    // After clearCache the session no longer holds the old instance, so getInstance builds a new
    // one.
    assertNotSame(cache, TaskRequestCache.getInstance(session));
  }
}
