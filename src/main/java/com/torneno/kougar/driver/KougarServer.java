package com.torneno.kougar.driver;

import com.torneno.services.KougarCredentials;

/**
 * What a connection hands its calls to. The connection settings name the class; it needs a public
 * no-argument constructor. An IOException means the server could not be reached.
 */
public interface KougarServer {

  /**
   * @param serviceName the engine service called
   * @param methodName the service method called
   * @param arguments the arguments as engine data
   * @param credentials who calls
   * @return the reply as engine data
   */
  Object call(String serviceName, String methodName, Object[] arguments, KougarCredentials credentials)
    throws Exception;
}
