package com.torneno.suiteapi.common;

import java.util.HashSet;

/**
 * JSONCacheable is implemented by beans that are written out as JSON and cached in that form.
 */
public interface JSONCacheable {
  /**
   * Returns the names of the bean properties that are left out of the JSON form.
   *
   * @return the names of the hidden properties
   */
  HashSet getHiddenAttributes();
}
