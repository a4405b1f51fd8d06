package com.torneno.type.external;

import com.torneno.suiteapi.type.TypedValue;

/**
 * The records of one type in one external database. A record is found by its key, a typed value
 * of the record's type whose value is the primary key. Changes take effect when the transaction
 * they were made in commits.
 */
public interface DataStore {

  void beginTransaction();

  void commitTransaction();

  /**
   * Drops the changes of the open transaction; does nothing when it has been committed.
   */
  void rollbackTransaction();

  /**
   * Writes the value into the record of the key, at the field the indices locate (the whole
   * record when there are none), with one of the operations of
   * {@link com.torneno.suiteapi.process.engine.Store}.
   */
  void update(TypedValue key, TypedValue[] indices, TypedValue value, String operation);

  void delete(TypedValue key);

  /**
   * Returns the list that an append at the given place goes to.
   */
  AppendTarget getAppendTarget(TypedValue key, TypedValue[] indices);

  /**
   * Releases the store; it is not used afterwards.
   */
  void close();
}
