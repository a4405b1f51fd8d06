package com.torneno.type.comparison;

import com.torneno.suiteapi.type.TypedValue;

import java.lang.reflect.Array;

/**
 * Gives the comparator for the typed values of a datatype.
 *
 * Values of different instance types are never equal. An empty string counts as null, and null
 * sorts first. Arrays compare element by element, then by length. Comparable values of one class
 * use their natural order; other values are equal when equals says so.
 */
public final class DatatypeComparatorResolver {

  private static final DatatypeComparator VALUE_COMPARATOR = new DatatypeComparator() {
    @Override
    public int compare(TypedValue a, TypedValue b) {
      int c = compareObjects(a.getInstanceType(), b.getInstanceType());
      return c != 0 ? c : compareObjects(a.getValue(), b.getValue());
    }
  };

  private DatatypeComparatorResolver() {
  }

  public static DatatypeComparator getDatatypeComparator(Long instanceType) {
    return VALUE_COMPARATOR;
  }

  @SuppressWarnings({ "rawtypes", "unchecked" })
  static int compareObjects(Object a, Object b) {
    if ("".equals(a)) {
      a = null;
    }
    if ("".equals(b)) {
      b = null;
    }
    if (a == b) {
      return 0;
    }
    if (a == null) {
      return -1;
    }
    if (b == null) {
      return 1;
    }
    if (a.getClass().isArray() && b.getClass().isArray()) {
      int la = Array.getLength(a);
      int lb = Array.getLength(b);
      for (int i = 0; i < la && i < lb; i++) {
        int c = compareObjects(Array.get(a, i), Array.get(b, i));
        if (c != 0) {
          return c;
        }
      }
      return la - lb;
    }
    if (a instanceof Comparable && a.getClass() == b.getClass()) {
      return ((Comparable) a).compareTo(b);
    }
    if (a.equals(b)) {
      return 0;
    }
    int c = a.getClass().getName().compareTo(b.getClass().getName());
    return c != 0 ? c : (a.hashCode() < b.hashCode() ? -1 : 1);
  }
}
