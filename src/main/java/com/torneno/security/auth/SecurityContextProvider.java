package com.torneno.security.auth;

/**
 * Hands out the security context of the current caller.
 */
public interface SecurityContextProvider {

  SecurityContext get();
}
