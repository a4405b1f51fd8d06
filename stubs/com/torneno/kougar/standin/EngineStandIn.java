// Stand-in for the platform's engine servers (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.kougar.driver.KougarServer;
import com.torneno.services.KougarCredentials;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine servers that the connection settings point at. A call to the service
 * named e.g. "type-service" is answered by the public method of the same name and argument count
 * of com.torneno.kougar.standin.TypeServiceStandIn (made once per stand-in), which gets the
 * arguments as engine data and returns the reply as engine data; the calling user's name is
 * EngineStandIn.currentUser() meanwhile. A service or method without such a class or method is not
 * served.
 */
public class EngineStandIn implements KougarServer {

  private static final ThreadLocal<String> CURRENT_USER = new ThreadLocal<String>();

  private final Map<String, Object> standIns = new ConcurrentHashMap<String, Object>();

  /**
   * The name of the user whose call is being answered on this thread.
   */
  public static String currentUser() {
    return CURRENT_USER.get();
  }

  @Override
  public Object call(String serviceName, String methodName, Object[] arguments, KougarCredentials credentials)
    throws Exception {
    Object standIn = getStandIn(serviceName);
    Method method = findMethod(standIn.getClass(), methodName, arguments);
    if (method == null) {
      throw new UnsupportedOperationException(serviceName + "#" + methodName + " with " + arguments.length
        + " arguments is not served by the stand-in");
    }
    String caller = CURRENT_USER.get();
    CURRENT_USER.set(credentials == null ? null : credentials.getIdentity());
    try {
      return method.invoke(standIn, arguments);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw (Exception) e.getCause();
    } finally {
      CURRENT_USER.set(caller);
    }
  }

  private Object getStandIn(String serviceName) throws Exception {
    Object standIn = standIns.get(serviceName);
    if (standIn == null) {
      StringBuilder className = new StringBuilder(EngineStandIn.class.getPackage().getName()).append('.');
      for (String part : serviceName.split("-")) {
        if (!part.isEmpty()) {
          className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
      }
      className.append("StandIn");
      try {
        standIn = Class.forName(className.toString()).getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
        throw new UnsupportedOperationException("The service " + serviceName + " is not served by the stand-in ("
          + className + " is missing)");
      }
      standIns.put(serviceName, standIn);
    }
    return standIn;
  }

  /**
   * The public method of that name and argument count whose parameters take the arguments.
   */
  private static Method findMethod(Class<?> clazz, String methodName, Object[] arguments) {
    for (Method method : clazz.getMethods()) {
      if (method.getName().equals(methodName) && method.getParameterCount() == arguments.length
        && accepts(method.getParameterTypes(), arguments)) {
        return method;
      }
    }
    return null;
  }

  private static boolean accepts(Class<?>[] types, Object[] arguments) {
    for (int i = 0; i < types.length; i++) {
      if (arguments[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(arguments[i])) {
        return false;
      }
    }
    return true;
  }
}
