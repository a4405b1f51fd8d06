package com.torneno.common.collect;

import com.google.common.base.Function;

import java.util.Collection;
import java.util.HashSet;

/**
 * Collection helpers that Guava lacks.
 */
public final class Collections3 {

  private Collections3() {
  }

  /**
   * Applies the function to every element and collects the results into a new, modifiable set.
   */
  public static <F, T> HashSet<T> transformIntoNewHashSet(Collection<F> from, Function<? super F, ? extends T> function) {
    HashSet<T> to = new HashSet<T>(from.size() * 4 / 3 + 1);
    for (F f : from) {
      to.add(function.apply(f));
    }
    return to;
  }
}
