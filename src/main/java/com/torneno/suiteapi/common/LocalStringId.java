package com.torneno.suiteapi.common;

/**
 * An object that is known by a locally unique string id, such as a username.
 */
public interface LocalStringId {
  String getStringId();

  void setStringId(String stringId_);
}
