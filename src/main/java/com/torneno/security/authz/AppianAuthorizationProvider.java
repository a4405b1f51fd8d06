package com.torneno.security.authz;

import com.torneno.security.auth.SecurityContext;

/**
 * The default rule: system administrators may do everything, other callers need the application
 * user role.
 */
public class AppianAuthorizationProvider implements AuthorizationProvider {

  @Override
  public boolean isAuthorized(SecurityContext ctx, String actionTargetName, String actionName) {
    return ctx.isSysAdmin() || ctx.getRoles().contains(SystemRole.APP_USER.getName());
  }
}
