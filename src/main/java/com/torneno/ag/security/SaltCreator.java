package com.torneno.ag.security;

/**
 * Salts for hashing a user's password.
 */
public final class SaltCreator {

  private SaltCreator() {
  }

  /**
   * The salt is the user name, so the same password of the same user always hashes alike and the
   * same password of two users does not.
   */
  public static String getSaltForPasswordChange(String username) {
    return username;
  }
}
