package com.torneno.type;

/**
 * The properties of a datatype: id, names, foundation, flags and so on.
 */
public interface DataTypeProperties {
}
