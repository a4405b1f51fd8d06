package com.torneno.ix.binding;

/**
 * The ids to find when a process model is imported.
 */
public class ImportBindingMap {
}
