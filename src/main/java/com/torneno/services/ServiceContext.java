package com.torneno.services;

/**
 * A service context that also caches the service instances built for it.
 */
public interface ServiceContext extends com.torneno.asl3.servicefw.connect.ServiceContext {

  Object getService(String serviceName);

  void addService(String serviceName, Object service);

  void removeService(String serviceName);
}
