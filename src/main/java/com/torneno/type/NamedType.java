package com.torneno.type;

/**
 * A typed value that has a name.
 */
public interface NamedType {
}
