package com.torneno.suiteapi.type;

/**
 * A datatype of the type service.
 */
public interface AppianType {
}
