/*
 * Caches one configuration per class in a concurrent map and creates it reflectively on the first
 * miss.
 */
package com.torneno.suite.cfg;

import com.torneno.common.config.AbstractConfiguration;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Hands out one instance of each configuration class, made with its no-argument constructor on
 * first request.
 */
public final class ConfigurationFactory {

  private static final ConcurrentMap<Class<?>, AbstractConfiguration> CONFIGURATIONS =
      new ConcurrentHashMap<Class<?>, AbstractConfiguration>();

  private ConfigurationFactory() {
  }

  public static <T extends AbstractConfiguration> T getConfiguration(Class<T> configurationClass) {
    AbstractConfiguration configuration = CONFIGURATIONS.get(configurationClass);
    if (configuration == null) {
      final AbstractConfiguration created = newInstance(configurationClass);
      // When two threads miss at the same time, both construct an instance, but putIfAbsent keeps
      // only the first; the other is discarded, so every caller gets the same object.
      configuration = CONFIGURATIONS.putIfAbsent(configurationClass, created);
      if (configuration == null) {
        configuration = created;
      }
    }
    return configurationClass.cast(configuration);
  }

  private static <T extends AbstractConfiguration> T newInstance(Class<T> configurationClass) {
    try {
      final Constructor<T> constructor = configurationClass.getDeclaredConstructor();
      // Allows private no-argument constructors to be used. Any reflective failure becomes
      // IllegalStateException and nothing is cached, so the next request tries again.
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create configuration " + configurationClass.getName(), e);
    }
  }
}
