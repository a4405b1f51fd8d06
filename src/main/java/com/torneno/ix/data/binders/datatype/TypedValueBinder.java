package com.torneno.ix.data.binders.datatype;

import com.torneno.type.AppianTypeLong;

/**
 * Names the binder of the references in a typed value ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class TypedValueBinder {

  /**
   * Instance type of a typed value whose value import has not resolved yet; such values are
   * shared, not copied.
   */
  public static final Long DEFERRED_TYPED_VALUE_DATATYPE_ID = AppianTypeLong.DEFERRED;
}
