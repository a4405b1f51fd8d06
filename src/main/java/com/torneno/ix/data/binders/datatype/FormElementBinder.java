package com.torneno.ix.data.binders.datatype;

/**
 * Names the binder of the references in a form element ({@link com.torneno.ix.refs.ForeignKeyCustomBinder}).
 */
public class FormElementBinder {
}
