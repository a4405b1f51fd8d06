package com.torneno.suiteapi.common;

/**
 * Implemented by the classes that look services up by name.
 */
public interface ServiceName {
}
