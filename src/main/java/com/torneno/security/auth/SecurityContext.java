package com.torneno.security.auth;

import com.torneno.type.refs.UserRef;

import java.util.Set;

/**
 * Who a caller is, as the authorization checks see it.
 */
public interface SecurityContext {

  String getName();

  UserRef getUserRef();

  Set<String> getRoles();

  boolean isSysAdmin();
}
