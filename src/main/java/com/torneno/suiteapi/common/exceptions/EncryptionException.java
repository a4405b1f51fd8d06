package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a value cannot be encrypted.
 */
public class EncryptionException extends AppianException {
  private static final long serialVersionUID = 1L;

  public EncryptionException() {
    super();
  }

  public EncryptionException(String message_) {
    super(message_);
  }

  public EncryptionException(Throwable t_) {
    super(t_);
  }

  public EncryptionException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
