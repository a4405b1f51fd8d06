/*
 * Keeps service definitions by name and turns a lookup into a proxy. getService checks that the
 * definition exists, then checks the context's cache, then builds the proxy through a factory that
 * getFactory makes once per class name and shares across services. Only proxies that are
 * ContextSensitiveSingletonService are stored back in the context, so other services are rebuilt
 * on every lookup. release reaches the invocation handler behind a proxy to hand it back.
 */
package com.torneno.services;

import com.torneno.kougar.driver.ConnectionManager;
import com.torneno.kougar.services.KougarServiceFactory;
import com.torneno.kougar.services.KougarServiceInvocationHandler;
import com.torneno.services.exceptions.ServiceException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service definitions of the service settings, and the services built from them. A context
 * keeps the one instance of each ContextSensitiveSingletonService built for it.
 */
public class ServiceManager {

  private static volatile ServiceManager primaryServiceManager;

  /**
   * Insertion-ordered, so getServiceNames lists base definitions first, and a replaced name keeps
   * its original position.
   */
  private final Map<String, Service> services = new LinkedHashMap<String, Service>();
  private final Map<String, KougarServiceFactory> factories = new ConcurrentHashMap<String, KougarServiceFactory>();

  public ServiceManager(List<Service> services) {
    this(null, services);
  }

  /**
   * The definitions of base, with those given added or replacing the ones of the same name.
   */
  public ServiceManager(ServiceManager base, List<Service> services) {
    if (base != null) {
      this.services.putAll(base.services);
    }
    // A later entry with the same name replaces an earlier one, whether it came from base or from
    // this list.
    for (Service service : services) {
      this.services.put(service.getName(), service);
    }
  }

  public static void setPrimaryServiceManager(ServiceManager serviceManager) {
    primaryServiceManager = serviceManager;
  }

  public String[] getServiceNames() {
    return services.keySet().toArray(new String[0]);
  }

  public Object getService(ServiceContext sc, String serviceName, ConnectionManager connectionManager)
    throws ServiceException {
    Service service = services.get(serviceName);
    if (service == null) {
      throw new ServiceException("No service is defined with the name " + serviceName);
    }
    // The definition check comes first, so a cached instance is never returned for a name this
    // manager does not define.
    Object cached = sc.getService(serviceName);
    if (cached != null) {
      return cached;
    }
    Object proxy = getFactory(service).getService(sc, service, connectionManager);
    if (proxy instanceof ContextSensitiveSingletonService) {
      sc.addService(serviceName, proxy);
    }
    return proxy;
  }

  public void release(ReleasableService service) throws ServiceException {
    // Anything that is not a dynamic proxy with a KougarServiceInvocationHandler is refused with a
    // ServiceException.
    InvocationHandler handler = Proxy.isProxyClass(service.getClass()) ? Proxy.getInvocationHandler(service) : null;
    if (!(handler instanceof KougarServiceInvocationHandler)) {
      throw new ServiceException("Not a service built by a service manager: " + service);
    }
    ((KougarServiceInvocationHandler) handler).release(service);
  }

  private KougarServiceFactory getFactory(Service service) throws ServiceException {
    // A definition without a factory name uses KougarServiceFactory itself. The class needs an
    // accessible no-argument constructor, and a class that is not a KougarServiceFactory fails the
    // cast and is reported as a ServiceException.
    String factoryName = service.getFactoryName() == null ? KougarServiceFactory.class.getName() : service.getFactoryName();
    KougarServiceFactory factory = factories.get(factoryName);
    if (factory == null) {
      try {
        factory = (KougarServiceFactory) Class.forName(factoryName).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException | ClassCastException e) {
        throw new ServiceException("The factory " + factoryName + " of the service " + service.getName()
          + " cannot be made", e);
      }
      factories.put(factoryName, factory);
    }
    return factory;
  }
}
