package com.torneno.security.auth;

/**
 * Told of the new key of a user's secure credentials store after each login.
 */
public interface ScsKeyChangeHandler {

  void handle(String username, char[] scsKey);
}
