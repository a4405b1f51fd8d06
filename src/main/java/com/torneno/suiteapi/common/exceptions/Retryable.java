package com.torneno.suiteapi.common.exceptions;

/**
 * Marks an exception whose failed operation may be tried again.
 */
public interface Retryable {
}
