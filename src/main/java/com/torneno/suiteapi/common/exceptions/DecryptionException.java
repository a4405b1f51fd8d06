package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a value cannot be decrypted.
 */
public class DecryptionException extends AppianException {
  private static final long serialVersionUID = 1L;

  public DecryptionException() {
    super();
  }

  public DecryptionException(String message_) {
    super(message_);
  }

  public DecryptionException(Throwable t_) {
    super(t_);
  }

  public DecryptionException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
