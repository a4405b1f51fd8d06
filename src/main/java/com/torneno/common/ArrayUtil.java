package com.torneno.common;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set operations on arrays. The results are arrays of the first input's component type, in the
 * order the elements are first met, without duplicates.
 */
public final class ArrayUtil {
  private ArrayUtil() {
  }

  /**
   * The elements of a followed by those of b that a does not hold.
   */
  public static <T> T[] unionSet(T[] a, T[] b) {
    Set<T> union = new LinkedHashSet<T>(Arrays.asList(a));
    union.addAll(Arrays.asList(b));
    return toArray(union, a);
  }

  /**
   * The elements of a that b does not hold.
   */
  public static <T> T[] removeAll(T[] a, T[] b) {
    Set<T> rest = new LinkedHashSet<T>(Arrays.asList(a));
    rest.removeAll(Arrays.asList(b));
    return toArray(rest, a);
  }

  /**
   * True for a null or empty array and for an array with a null element.
   */
  public static boolean isEmptyOrContainsNull(Object[] a) {
    return a == null || a.length == 0 || Arrays.asList(a).contains(null);
  }

  @SuppressWarnings("unchecked")
  private static <T> T[] toArray(Set<T> elements, T[] typeOf) {
    return elements.toArray((T[]) Array.newInstance(typeOf.getClass().getComponentType(), elements.size()));
  }
}
