package com.torneno.ix.data.binders;

/**
 * Names the binder of the references in a LocalObject ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class LocalObjectBinder {
}
