/*
 * Marks an account that is still using a temporary password, as a Spring Security account-status
 * failure; every constructor passes its arguments straight to the superclass.
 */
package com.torneno.suiteapi.common.spring.security;

import org.springframework.security.authentication.AccountStatusException;

public class TemporaryPasswordException extends AccountStatusException {

   public TemporaryPasswordException(String msg) {
     super(msg);
   }

   public TemporaryPasswordException(String msg, Throwable t) {
     super(msg, t);
   }

   public TemporaryPasswordException(String msg, Object extraInformation) {
     super(msg, extraInformation);
   }
}
