package com.torneno.common.config;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.log4j.Logger;

/**
 * Holds one configuration object per class, made with its no-argument constructor on first
 * request. {@link #create} starts afresh over the configuration files that the patterns find.
 */
public final class ConfigObjectRepository {

  private static final Logger LOG = Logger.getLogger(ConfigObjectRepository.class);

  private static volatile ConcurrentMap<Class<?>, Object> configObjects = new ConcurrentHashMap<Class<?>, Object>();

  private ConfigObjectRepository() {
  }

  /**
   * Drops the configuration objects made so far and checks the files that the loader finds for
   * the patterns. With required set, a pattern without wildcards that finds no file fails.
   */
  public static void create(String[] patterns, FileSystemResourceLoader loader, boolean required) {
    final List<File> files = new ArrayList<File>();
    for (String pattern : patterns) {
      final List<File> found = loader.getResources(pattern);
      if (required && found.isEmpty() && pattern.indexOf('*') < 0) {
        throw new IllegalStateException("Configuration file not found: " + pattern);
      }
      files.addAll(found);
    }
    LOG.info("Configuration files: " + files);
    configObjects = new ConcurrentHashMap<Class<?>, Object>();
  }

  public static <T> T getConfigObject(Class<T> configClass) {
    final ConcurrentMap<Class<?>, Object> objects = configObjects;
    Object configObject = objects.get(configClass);
    if (configObject == null) {
      final Object created = newInstance(configClass);
      configObject = objects.putIfAbsent(configClass, created);
      if (configObject == null) {
        configObject = created;
      }
    }
    return configClass.cast(configObject);
  }

  private static <T> T newInstance(Class<T> configClass) {
    try {
      final Constructor<T> constructor = configClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create configuration object " + configClass.getName(), e);
    }
  }
}
