package com.torneno.ix.binding;

/**
 * The ids to bind when a process model is exported.
 */
public class ExportBindingMap {
}
