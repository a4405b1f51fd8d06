/*
 * Builds a service proxy. It resolves the named connection, loads the service interface and, if
 * one is named, creates the Java component, then wraps them in an invocation handler. It sets the
 * context through the proxy itself, so the handler stores it and passes it on to the component.
 */
package com.torneno.kougar.services;

import com.torneno.kougar.driver.ConnectionManager;
import com.torneno.kougar.driver.KougarConnection;
import com.torneno.services.ContextSensitiveService;
import com.torneno.services.Service;
import com.torneno.services.ServiceContext;
import com.torneno.services.exceptions.ServiceException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Builds the proxy of a service definition for a service context: the proxy implements the
 * service interface and hands every call to the invocation handler.
 */
public class KougarServiceFactory {

  public Object getService(ServiceContext sc, Service service, ConnectionManager connectionManager)
    throws ServiceException {
    // Stays null when the service names no connection; the handler then refuses engine calls, but
    // Java component methods still run.
    KougarConnection connection = null;
    if (service.getConnectionName() != null) {
      connection = connectionManager.getConnection(service.getConnectionName());
      if (connection == null) {
        throw new ServiceException("The service " + service.getName() + " names the unknown connection "
          + service.getConnectionName());
      }
    }
    try {
      Class clazz = Class.forName(service.getInterfaceName());
      Class javaServiceClass = null;
      HybridServiceJavaComponent javaServiceObject = null;
      if (service.getJavaComponentName() != null) {
        javaServiceClass = Class.forName(service.getJavaComponentName());
        // The component needs a no-argument constructor; a class that does not implement
        // HybridServiceJavaComponent fails the cast and is caught below.
        javaServiceObject = (HybridServiceJavaComponent) javaServiceClass.getDeclaredConstructor().newInstance();
      }
      ProxyInfo proxyInfo = new ProxyInfo(clazz);
      InvocationHandler handler = createInvocationHandler(proxyInfo, connection, javaServiceClass,
        javaServiceObject, service);
      // The following cast works only if the proxy's interfaces include ContextSensitiveService;
      // otherwise its ClassCastException is caught below.
      Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), proxyInfo.interfaces, handler);
      ((ContextSensitiveService) proxy).setServiceContext(sc);
      return proxy;
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new ServiceException("The service " + service.getName() + " cannot be built", e);
    }
  }

  /**
   * Subclasses may override this to supply another handler for the same inputs.
   */
  protected InvocationHandler createInvocationHandler(
    ProxyInfo proxyInfo_,
    KougarConnection connection_,
    Class javaServiceClass_,
    HybridServiceJavaComponent javaServiceObject_,
    Service internalKougarService_) {
    return new KougarServiceInvocationHandler(proxyInfo_, connection_, javaServiceClass_,
      javaServiceObject_, internalKougarService_);
  }
}
