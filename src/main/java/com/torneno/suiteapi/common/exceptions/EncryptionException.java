package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a value cannot be encrypted.
 */
public class EncryptionException extends AppianException {
  private static final long serialVersionUID = 1L;
}
