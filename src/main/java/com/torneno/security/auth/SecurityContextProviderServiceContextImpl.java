package com.torneno.security.auth;

import com.torneno.services.ServiceContext;

/**
 * Provides the security view of a service context.
 */
public class SecurityContextProviderServiceContextImpl implements SecurityContextProvider {

  private final ServiceContext sc;

  public SecurityContextProviderServiceContextImpl(ServiceContext sc) {
    this.sc = sc;
  }

  /**
   * The service contexts of this library are security contexts themselves.
   */
  @Override
  public SecurityContext get() {
    return (SecurityContext) sc;
  }
}
