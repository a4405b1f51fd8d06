package com.torneno.util;

/**
 * Picks the class loader to load resources with.
 */
public final class ClassLoaderUtils {

  private ClassLoaderUtils() { }

  /**
   * The current thread's context class loader, or the loader of this class when the thread has
   * none.
   */
  public static ClassLoader getClassLoader() {
    final ClassLoader loader = Thread.currentThread().getContextClassLoader();
    return loader != null ? loader : ClassLoaderUtils.class.getClassLoader();
  }
}
