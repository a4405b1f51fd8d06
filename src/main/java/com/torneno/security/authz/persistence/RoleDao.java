package com.torneno.security.authz.persistence;

import com.torneno.security.authz.Role;

import java.util.Set;

/**
 * The store of which roles the members of which groups hold.
 */
public interface RoleDao {

  Set<Role> getRolesForGroupUuids(Set<String> groupUuids);
}
