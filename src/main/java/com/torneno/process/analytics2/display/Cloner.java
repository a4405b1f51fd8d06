package com.torneno.process.analytics2.display;

import com.torneno.suiteapi.common.DeepCloneable;

import java.lang.reflect.Array;
import java.util.Date;

/**
 * Deep copies of values: arrays are copied element by element, DeepCloneable objects and dates are
 * cloned, and any other object (strings, numbers, booleans) is shared, since it cannot change.
 */
public final class Cloner {
  private Cloner() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T clone(T o) {
    if (o == null) {
      return null;
    }
    Class<?> c = o.getClass();
    if (c.isArray()) {
      int n = Array.getLength(o);
      Object copy = Array.newInstance(c.getComponentType(), n);
      for (int i = 0; i < n; i++) {
        Array.set(copy, i, clone(Array.get(o, i)));
      }
      return (T) copy;
    }
    if (o instanceof DeepCloneable) {
      return (T) ((DeepCloneable) o).clone();
    }
    if (o instanceof Date) {
      return (T) ((Date) o).clone();
    }
    return o;
  }
}
