package com.torneno.suiteapi.common;

/**
 * An object that is known by a locally unique Long id.
 */
public interface LocalId {
  Long getId();

  void setId(Long id_);
}
