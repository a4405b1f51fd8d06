package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a value cannot be decrypted.
 */
public class DecryptionException extends AppianException {
  private static final long serialVersionUID = 1L;
}
