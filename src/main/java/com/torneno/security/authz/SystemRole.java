package com.torneno.security.authz;

/**
 * The roles the system grants.
 */
public enum SystemRole implements Role {
  APP_USER,
  SYS_ADMIN;

  @Override
  public String getName() {
    return name();
  }
}
