package com.torneno.kougar.services;

import com.torneno.kougar.driver.KougarConnection;
import com.torneno.kougar.mapper.parameters.ParameterPreparer;
import com.torneno.kougar.mapper.returns.ReturnPreparer;
import com.torneno.services.ContextSensitiveService;
import com.torneno.services.KougarServiceContext;
import com.torneno.services.Service;
import com.torneno.services.ServiceContext;
import com.torneno.services.exceptions.ServiceException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.function.Supplier;

/**
 * Handles the calls on a service proxy. The context and configuration are kept here and handed to
 * the Java component; a method the Java component declares runs there; any other call has its
 * arguments turned into engine data, goes over the connection with the context's credentials, and
 * has the reply turned into the method's return type.
 */
public class KougarServiceInvocationHandler implements InvocationHandler {

  public static final Method SET_SERVICE_CONTEXT_METHOD =
    method(ContextSensitiveService.class, "setServiceContext", ServiceContext.class);
  public static final Method CONFIGURE_METHOD =
    method(ContextSensitiveService.class, "configure", Properties.class);

  private final ProxyInfo proxyInfo;
  private final KougarConnection connection;
  private final Class javaServiceClass;
  private final HybridServiceJavaComponent javaServiceObject;
  private final Service service;
  private volatile ServiceContext serviceContext;

  public KougarServiceInvocationHandler(
    final ProxyInfo proxyInfo_,
    final KougarConnection connection_,
    final Class javaServiceClass_,
    final HybridServiceJavaComponent javaServiceObject_,
    final Service internalKougarService_) {
    this.proxyInfo = proxyInfo_;
    this.connection = connection_;
    this.javaServiceClass = javaServiceClass_;
    this.javaServiceObject = javaServiceObject_;
    this.service = internalKougarService_;
  }

  public ProxyInfo getProxyInfo() {
    return proxyInfo;
  }

  /**
   * Gives the context last set on the proxy.
   */
  public Supplier<ServiceContext> getServiceContextProvider() {
    return () -> serviceContext;
  }

  /**
   * Drops the proxy's context, also from the context's cached services.
   */
  public void release(Object proxy) {
    ServiceContext sc = serviceContext;
    serviceContext = null;
    if (sc != null && sc.getService(service.getName()) == proxy) {
      sc.removeService(service.getName());
    }
  }

  @Override
  public Object invoke(Object s_, Method m_, Object[] params_) throws Throwable {
    if (m_.equals(SET_SERVICE_CONTEXT_METHOD)) {
      serviceContext = (ServiceContext) params_[0];
      if (javaServiceObject != null) {
        javaServiceObject.setServiceContext(serviceContext);
      }
      return null;
    }
    if (m_.equals(CONFIGURE_METHOD)) {
      if (javaServiceObject != null) {
        javaServiceObject.configure((Properties) params_[0]);
      }
      return null;
    }
    if (m_.getDeclaringClass() == Object.class) {
      switch (m_.getName()) {
        case "equals":
          return s_ == params_[0];
        case "hashCode":
          return System.identityHashCode(s_);
        default:
          return service.getName() + " on " + connection;
      }
    }
    try {
      if (javaServiceObject != null) {
        try {
          return javaServiceClass.getMethod(m_.getName(), m_.getParameterTypes()).invoke(javaServiceObject, params_);
        } catch (NoSuchMethodException e) {
          // served by the engine
        }
      }
      return callEngine(m_, params_ == null ? new Object[0] : params_);
    } catch (InvocationTargetException e) {
      throw declared(m_, e.getCause());
    } catch (Exception e) {
      throw declared(m_, e);
    }
  }

  private Object callEngine(Method m, Object[] params) throws Exception {
    ServiceContext sc = serviceContext;
    if (sc == null) {
      throw new ServiceException("The service " + service.getName() + " has no service context");
    }
    if (connection == null) {
      throw new ServiceException("The service " + service.getName() + " has no connection for " + m.getName());
    }
    Object reply = connection.call(service.getName(), m.getName(), ParameterPreparer.prepare(m, params),
      ((KougarServiceContext) sc).getKougarCredentials(connection));
    return ReturnPreparer.prepare(m, reply);
  }

  /**
   * The error as it is when the method may throw it, else wrapped in a ServiceException.
   */
  private Throwable declared(Method m, Throwable t) {
    if (t instanceof RuntimeException || t instanceof Error) {
      return t;
    }
    for (Class<?> type : m.getExceptionTypes()) {
      if (type.isInstance(t)) {
        return t;
      }
    }
    return new ServiceException("The call " + service.getName() + "#" + m.getName() + " failed", t);
  }

  private static Method method(Class clazz, String name, Class... parameterTypes) {
    try {
      return clazz.getMethod(name, parameterTypes);
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(e);
    }
  }
}
