package com.torneno.ix.data.binders;

/**
 * Names the binder of the references in a role map ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class RoleMapBinder {
}
