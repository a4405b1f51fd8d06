package com.torneno.security.user.service;

import com.torneno.security.auth.SecurityContextProvider;
import com.torneno.type.refs.GroupRef;

import java.util.HashSet;
import java.util.Set;

/**
 * Refers to groups by UUID; no lookup is needed for that, so the caller's security context is not
 * consulted.
 */
public class GroupServiceImpl implements GroupService {

  public GroupServiceImpl(SecurityContextProvider securityContextProvider) {
  }

  @Override
  public Set<GroupRef> getGroupRefs(Set<String> groupUuids) {
    Set<GroupRef> refs = new HashSet<GroupRef>();
    for (String uuid : groupUuids) {
      refs.add(new GroupRef(uuid));
    }
    return refs;
  }
}
