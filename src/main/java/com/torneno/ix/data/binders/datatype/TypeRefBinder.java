package com.torneno.ix.data.binders.datatype;

/**
 * Names the binder of the references in a type reference ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class TypeRefBinder {
}
