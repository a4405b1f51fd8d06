package com.torneno.suiteapi.security.auth;

/**
 * The state of a user's password.
 */
public enum PasswordStatus {
  NORMAL,
  ABOUT_TO_EXPIRE,
  MUST_CHANGE,
  EXPIRED
}
