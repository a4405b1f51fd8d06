package com.torneno.suiteapi.process;

/**
 * Implemented by beans that refer to users, groups, documents and other objects by id, so the ids
 * can be gathered in an {@link AppianTypeCache} and their display names looked up together.
 */
public interface AppianTypeHolder {

  /**
   * Adds the ids of the objects this bean refers to to the cache.
   */
  void fillInAppianTypes(AppianTypeCache cache_);
}
