package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * The security settings of an object: whether they are inherited by its children, and whether they
 * were set on the object itself rather than inherited.
 */
public class Security implements Serializable {
  private boolean _inheritable;
  private boolean _native;

  public boolean isInheritable() {
    return _inheritable;
  }

  public void setInheritable(boolean inheritable_) {
    _inheritable = inheritable_;
  }

  public boolean isNative() {
    return _native;
  }

  public void setNative(boolean native_) {
    _native = native_;
  }
}
