package com.torneno.services;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * Builds the interceptor that checks a caller's right to the methods of a service.
 */
public interface AuthorizationInterceptorProvider {

  MethodInterceptor getAuthorizationInterceptor(String actionTargetName, Class<?> targetInterface);
}
