/*
 * Marks an account whose temporary credentials have expired, as a Spring Security account-status
 * failure; every constructor passes its arguments straight to the superclass.
 */
package com.torneno.suiteapi.common.spring.security;

import org.springframework.security.authentication.AccountStatusException;

public class TemporaryCredentialsExpiredException extends AccountStatusException {

  public TemporaryCredentialsExpiredException(String msg) {
    super(msg);
  }

  public TemporaryCredentialsExpiredException(String msg, Throwable t) {
    super(msg, t);
  }

  public TemporaryCredentialsExpiredException(String msg, Object extraInformation) {
    super(msg, extraInformation);
  }
}
