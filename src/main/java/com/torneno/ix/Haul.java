package com.torneno.ix;

/**
 * The objects of one type that an import or export carries, known by ids of class I and uuids of
 * class U.
 *
 * @param <I> the class of the objects' local ids
 * @param <U> the class of the objects' uuids
 */
public interface Haul<I, U> {
}
