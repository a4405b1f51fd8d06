package com.torneno.common;

import java.util.concurrent.Callable;

/**
 * Runs a piece of work with another class loader as the thread's context class loader.
 */
public final class ContextClassLoaderSwitcher {

  private ContextClassLoaderSwitcher() {
  }

  /**
   * Calls the work with the given loader as context class loader and puts the previous loader
   * back afterwards, also when the work fails.
   */
  public static <T> T runInContext(ClassLoader loader, Callable<T> work) throws Exception {
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    thread.setContextClassLoader(loader);
    try {
      return work.call();
    } finally {
      thread.setContextClassLoader(previous);
    }
  }
}
