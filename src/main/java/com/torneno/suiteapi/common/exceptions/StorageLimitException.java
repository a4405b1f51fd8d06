package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a storage limit would be exceeded.
 */
public class StorageLimitException extends AppianException {
  private static final long serialVersionUID = 1L;
}
