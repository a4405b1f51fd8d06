package com.torneno.common.config;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Keeps the host's Spring application context for code that is not a bean itself. Declared as a
 * bean in the host's context, Spring hands the context in.
 */
public class ApplicationContextHolder implements ApplicationContextAware {

  private static ApplicationContext context;

  @Override
  public void setApplicationContext(ApplicationContext applicationContext) {
    setContext(applicationContext);
  }

  private static synchronized void setContext(ApplicationContext applicationContext) {
    context = applicationContext;
  }

  public static synchronized ApplicationContext getContext() {
    return context;
  }
}
