package com.torneno.ix.data.binders;

/**
 * Names the binder of the references in a report column ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class ReportColumnBinder {
}
