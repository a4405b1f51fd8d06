package com.torneno.services;

import java.util.Properties;

/**
 * A service that works on behalf of the service context set on it.
 */
public interface ContextSensitiveService {

  void setServiceContext(ServiceContext sc);

  void configure(Properties properties);
}
