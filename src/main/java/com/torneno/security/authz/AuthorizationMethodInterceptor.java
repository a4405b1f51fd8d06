/*
 * Guards each intercepted method call. The resolver names the action after the called method, the
 * context provider supplies the current caller, and the authorization provider decides for the
 * target name fixed on this interceptor. A refusal throws before the call goes on.
 */
package com.torneno.security.authz;

import com.torneno.security.auth.SecurityContext;
import com.torneno.security.auth.SecurityContextProvider;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.security.access.AccessDeniedException;

/**
 * Lets a call through only when the provider authorizes the caller for the called action.
 */
public class AuthorizationMethodInterceptor implements MethodInterceptor {

  private final AuthorizationProvider authzProvider;
  private final SecurityContextProvider securityContextProvider;
  private final String actionTargetName;
  private final ActionNameResolverImpl<?> actionNameResolver;

  public AuthorizationMethodInterceptor(AuthorizationProvider authzProvider,
    SecurityContextProvider securityContextProvider, String actionTargetName,
    ActionNameResolverImpl<?> actionNameResolver) {
    this.authzProvider = authzProvider;
    this.securityContextProvider = securityContextProvider;
    this.actionTargetName = actionTargetName;
    this.actionNameResolver = actionNameResolver;
  }

  @Override
  public Object invoke(MethodInvocation invocation) throws Throwable {
    String actionName = actionNameResolver.getActionName(invocation.getMethod());
    SecurityContext ctx = securityContextProvider.get();
    if (!authzProvider.isAuthorized(ctx, actionTargetName, actionName)) {
      // The exception stops the invocation chain, so the target method never runs; its message
      // names the caller, the action and the target.
      throw new AccessDeniedException(ctx.getName() + " may not perform " + actionName + " on " + actionTargetName);
    }
    // Reached only when authorized; returns the result of the next interceptor or of the target
    // unchanged.
    return invocation.proceed();
  }
}
