package com.torneno.ix.data.binders;

/**
 * Names the binder of the references in a group membership expression ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class GroupMembershipExpressionBinder {
}
