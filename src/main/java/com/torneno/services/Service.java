package com.torneno.services;

/**
 * One service definition of the service settings: the name callers look the service up by, its
 * interface, the connection its calls go over, the factory that builds its proxies and the Java
 * component that serves some of its methods in this process. Only the name and interface are
 * required.
 */
public class Service {

  private final String name;
  private final String interfaceName;
  private final String connectionName;
  private final String factoryName;
  private final String javaComponentName;

  public Service(String name, String interfaceName, String connectionName, String factoryName,
    String javaComponentName) {
    this.name = name;
    this.interfaceName = interfaceName;
    this.connectionName = connectionName;
    this.factoryName = factoryName;
    this.javaComponentName = javaComponentName;
  }

  public String getName() {
    return name;
  }

  public String getInterfaceName() {
    return interfaceName;
  }

  public String getConnectionName() {
    return connectionName;
  }

  public String getFactoryName() {
    return factoryName;
  }

  public String getJavaComponentName() {
    return javaComponentName;
  }
}
