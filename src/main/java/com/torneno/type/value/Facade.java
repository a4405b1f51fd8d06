package com.torneno.type.value;

/**
 * A read-only view of a value that walks into its fields and list elements.
 *
 * @param <T> the kind of value viewed
 */
public interface Facade<T> {
  /**
   * Returns the view of the named field of a record value.
   */
  Facade<T> valAt(String fieldName);

  /**
   * Returns the view of the element at the given index of a list value.
   */
  Facade<T> nth(int index);

  /**
   * Returns the number of elements of a list value; zero for a null list.
   */
  int count();

  /**
   * Returns the plain value viewed.
   */
  Object value();
}
