package com.torneno.suiteapi.collaboration;

import com.torneno.suiteapi.common.RoleMap;

/**
 * The role map of a community (CommunityService.getRoleMapForCommunity).
 */
public class CollaborationRoleMap extends RoleMap {
}
