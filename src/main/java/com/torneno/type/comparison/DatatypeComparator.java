package com.torneno.type.comparison;

import com.torneno.suiteapi.type.TypedValue;

import java.util.Comparator;

/**
 * Orders typed values of a datatype. Zero means the two values are equal.
 */
public interface DatatypeComparator extends Comparator<TypedValue> {
}
