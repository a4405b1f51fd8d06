package com.torneno.suiteapi.common;

/**
 * DeepCloneable is implemented by objects whose clone() copies everything they hold, so that the
 * clone can be changed without changing the original.
 */
public interface DeepCloneable extends Cloneable {
  /**
   * Returns a deep copy of this object.
   *
   * @return a deep copy of this object
   */
  public Object clone();
}
