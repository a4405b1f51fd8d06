package com.torneno.type;

/**
 * A datatype with its properties and its instance and type properties.
 */
public interface DataType extends DataTypeProperties {
}
