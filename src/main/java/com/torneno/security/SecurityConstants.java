package com.torneno.security;

/**
 * Names the security layer gives special meaning to.
 */
public final class SecurityConstants {

  /**
   * The user name of the system administrator.
   */
  public static final String ADMIN_USERNAME = "administrator";

  private SecurityConstants() {
  }
}
