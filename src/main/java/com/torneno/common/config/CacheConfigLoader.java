package com.torneno.common.config;

import com.torneno.cache.CacheManager;

/**
 * Makes sure the default cache is set up before services are handed out.
 */
public final class CacheConfigLoader {

  private CacheConfigLoader() {
  }

  public static void initializeDefaultCache() {
    CacheManager.getInstance().awaitForInitialization();
  }
}
