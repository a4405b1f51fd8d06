package com.torneno.ag.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Hashes a password with a salt by a password-based key derivation of the JDK.
 */
public class PasswordHasher {

  private final String algorithm;
  private final int iterations;
  private final int keyLength;

  public PasswordHasher(String algorithm, int iterations, int keyLength) {
    this.algorithm = algorithm;
    this.iterations = iterations;
    this.keyLength = keyLength;
  }

  /**
   * @return the derived key, Base64 encoded, as ASCII bytes
   */
  public byte[] hash(char[] password, String salt) {
    PBEKeySpec spec = new PBEKeySpec(password, salt.getBytes(StandardCharsets.UTF_8), iterations, keyLength);
    try {
      byte[] key = SecretKeyFactory.getInstance(algorithm).generateSecret(spec).getEncoded();
      return Base64.getEncoder().encode(key);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Cannot hash with " + algorithm, e);
    } finally {
      spec.clearPassword();
    }
  }
}
