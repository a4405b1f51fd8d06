package com.torneno.ix.data.binders;

/**
 * Names the binder of the references in an expression ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class ExpressionBinder {
}
