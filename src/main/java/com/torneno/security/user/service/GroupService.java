package com.torneno.security.user.service;

import com.torneno.type.refs.GroupRef;

import java.util.Set;

/**
 * Groups as the security layer refers to them.
 */
public interface GroupService {

  Set<GroupRef> getGroupRefs(Set<String> groupUuids);
}
