package com.torneno.suiteapi.epex.spi;

import com.torneno.suiteapi.common.Preview;

/**
 * Transform data from one object to another.
 *
 * @param <C> The type of data to convert to and from
 */
@Preview
public interface DataTypeStrategy<C> {

  /**
   * Retrieve data of type C
   * @param object The object that houses the information to convert to type C from
   * @return An instance of C
   */
  C onGet(Object object);

  /**
   * Convert an instance of C into the object to be stored.
   * @param c The object to be stored
   * @return An object of some type
   */
  Object onPut(C c);
}
