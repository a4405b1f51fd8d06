package com.torneno.security.authz;

import com.torneno.security.auth.SecurityContext;

/**
 * Decides whether a caller may perform an action on a target.
 */
public interface AuthorizationProvider {

  boolean isAuthorized(SecurityContext ctx, String actionTargetName, String actionName);
}
