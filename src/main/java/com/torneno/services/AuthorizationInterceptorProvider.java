package com.torneno.services;

/**
 * Builds the interceptor that checks a caller's right to the methods of a service.
 */
public interface AuthorizationInterceptorProvider {
}
