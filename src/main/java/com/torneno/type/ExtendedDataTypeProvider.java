package com.torneno.type;

/**
 * A source of the datatypes that are not built in.
 */
public interface ExtendedDataTypeProvider {
}
