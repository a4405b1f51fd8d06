package com.torneno.security.user.service;

import com.torneno.security.auth.SecurityContextProvider;
import com.torneno.type.refs.UserRef;

/**
 * Refers to users by user name; no lookup is needed for that, so the caller's security context is
 * not consulted.
 */
public class UserServiceImpl implements UserService {

  public UserServiceImpl(SecurityContextProvider securityContextProvider) {
  }

  @Override
  public UserRef getUserRef(String username) {
    return new UserRef(username);
  }
}
