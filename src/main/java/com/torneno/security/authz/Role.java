package com.torneno.security.authz;

import com.google.common.base.Function;

/**
 * A role that members of certain groups hold.
 */
public interface Role {

  Function<Role, String> selectName = new Function<Role, String>() {
    @Override
    public String apply(Role role) {
      return role.getName();
    }
  };

  String getName();
}
