package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a storage limit would be exceeded.
 */
public class StorageLimitException extends AppianException {
  private static final long serialVersionUID = 1L;

  public StorageLimitException() {
    super();
  }

  public StorageLimitException(String message_) {
    super(message_);
  }

  public StorageLimitException(Throwable t_) {
    super(t_);
  }

  public StorageLimitException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
