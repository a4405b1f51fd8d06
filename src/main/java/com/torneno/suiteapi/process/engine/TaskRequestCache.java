package com.torneno.suiteapi.process.engine;

import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

@Deprecated
public class TaskRequestCache
{
  private static final Logger LOG = Logger.getLogger(TaskRequestCache.class);
  /**
   * The class name serves as the session attribute key, so each HTTP session holds at most one
   * cache.
   */
  private static final String KEY = TaskRequestCache.class.getName();
  private TaskRequest _lastTask;
  private ServiceContext _sc = null;

  private TaskRequestCache(ServiceContext sc)
  {
    _sc = sc;
  }

  /**
   * Returns the <code>TaskRequestCache</code> instance for the specified
   * HTTP session. This will always retrieve a valid instance, initializing a
   * new one if necessary.
   *
   * @param session the HTTP session
   * @return the instance
   */
  public static TaskRequestCache getInstance(HttpSession session)
  {
    TaskRequestCache c = (TaskRequestCache) session.getAttribute(KEY);
    if (c == null) {
      // A new cache keeps the session's service context from this moment; clearCache removes the
      // cache so the next call builds a fresh one.
      c = new TaskRequestCache(WebServiceContextFactory.getServiceContext(session));
      session.setAttribute(KEY, c);
    }
    return c;
  }

  /**
   * Returns the <code>TaskRequestCache</code> instance for the specified
   * HTTP request.
   *
   * @param request the HTTP request
   * @return the instance
   * @see #getInstance(HttpSession)
   */
  public static TaskRequestCache getInstance(HttpServletRequest request)
  {
    return getInstance(request.getSession());
  }
  /**
   * Clears the cache, if it exists, for the current session. Call this method
   * when you know that the backend data used to construct the cache has
   * changed.
   *
   * @param session the HTTP session
   */
  public static void clearCache(HttpSession session)
  {
    session.removeAttribute(KEY);
  }
  /**
   * Clears the cache, if it exists, for the current session.
   *
   * @param request the HTTP request
   * @see #clearCache(HttpSession)
   */
  public static void clearCache(HttpServletRequest request)
  {
    clearCache(request.getSession());
  }
  /**
   * Returns a <code>TaskRequest</code> object from the cache for the specified id.
   * If a <code>TaskRequest</code> object with this id is not already cached,
   * a simple LRU cache of size 1, then it will automatically be fetched from
   * the process engine server.
   *
   * @param id the task request id
   * @return the matching <code>TaskRequest</code> object
   */
  public TaskRequest getTaskRequest(Long id)
  {
    // Only one task is held, so alternating between two ids misses every time and fetches from the
    // engine again.
    if (_lastTask != null && _lastTask.getPointId().equals(id)) {
      LOG.debug("Cache hit: Task " + id);
      return _lastTask;
    }
    try
    {
      ProcessEngineService pengs = ServiceLocator.getProcessEngineService(_sc);
      // An attended request that is not a TaskRequest fails this cast and is handled by the catch
      // below.
      _lastTask = (TaskRequest) pengs.getAttendedRequest(id);
      LOG.debug("Cache miss: Task " + id);
    }
    catch (Exception e) {
      // On any failure the error is logged, the cache is emptied and null is returned.
      LOG.error(e.getMessage(), e);
      _lastTask = null;
    }
    return _lastTask;
  }

  /**
   * Removes the specified <code>TaskRequest</code> object from the cache if it exists.
   *
   * @param id the task request id
   */
  public void removeTaskRequest(Long id)
  {
    if (_lastTask != null && _lastTask.getPointId().equals(id)) {
      LOG.debug("Removed from cache: Task " + id);
      _lastTask = null;
    }
  }

  /**
   * Manually puts a <code>TaskRequest</code> object in the cache.
   *
   * @param id the task request id
   * @param taskRequest the <code>TaskRequest</code> object to cache
   */
  public void putTaskRequest(Long id, TaskRequest taskRequest)
  {
    // The id is used only for logging; later lookups match on the cached request's own point id.
    LOG.debug("Added to cache: Task " + id);
    _lastTask = taskRequest;
  }

}
