/*
 * Fixes the hashing parameters and builds a PasswordHasher from them: PBKDF2 with HMAC-SHA256,
 * 10000 iterations and 256-bit keys.
 */
package com.torneno.ag.security;

/**
 * The password hashing scheme in use.
 */
public class PasswordConfig {

  static final String ALGORITHM = "PBKDF2WithHmacSHA256";
  static final int ITERATIONS = 10000;
  static final int KEY_LENGTH = 256;

  public PasswordHasher createCurrentPasswordHasher() {
    return new PasswordHasher(ALGORITHM, ITERATIONS, KEY_LENGTH);
  }
}
