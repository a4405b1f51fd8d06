package com.torneno.common.config;

/**
 * Gives the class loader of the web application that loaded the configuration.
 */
public final class ConfigurationLoader {

  private ConfigurationLoader() {
  }

  /**
   * The class loader that loaded this library's configuration classes, i.e. the web application's.
   */
  public static ClassLoader getWebAppClassLoader() {
    return ConfigurationLoader.class.getClassLoader();
  }
}
