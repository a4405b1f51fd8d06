package com.torneno.security.auth;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.ServiceLocator;

import java.util.Set;

/**
 * Tells which groups a user is a member of.
 */
public interface GroupMembershipInfoProvider {

  Set<String> getMemberGroupUuids();

  /**
   * Reads the memberships from the credentials that the group service keeps for the user of a
   * service context.
   */
  class GroupMembershipInfoProviderGmcImpl implements GroupMembershipInfoProvider {

    private final ServiceContext sc;

    public GroupMembershipInfoProviderGmcImpl(ServiceContext sc) {
      this.sc = sc;
    }

    @Override
    public Set<String> getMemberGroupUuids() {
      return ServiceLocator.getGroupService(sc).getCachedCredentials().getMemberGroupUuids();
    }
  }
}
