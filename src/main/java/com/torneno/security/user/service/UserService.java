package com.torneno.security.user.service;

import com.torneno.type.refs.UserRef;

/**
 * Users as the security layer refers to them.
 */
public interface UserService {

  UserRef getUserRef(String username);
}
