package com.torneno.ix.data.binders;

/**
 * Names the binder of the references in a report drill path ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class DrillPathBinder {
}
