// Stand-in for the engine's group service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the engine's group service ("personalization-group-service"): keeps groups (id,
 * UUID, member user names) in memory and answers for the users of
 * {@link PersonalizationUserprofileServiceStandIn}.
 */
public class PersonalizationGroupServiceStandIn {

  static final Map<Long, String> GROUP_UUIDS = new ConcurrentHashMap<Long, String>();
  static final Map<Long, Set<String>> GROUP_MEMBERS = new ConcurrentHashMap<Long, Set<String>>();

  /**
   * Adds a group with the given members.
   */
  public static void addGroup(long id, String uuid, String... members) {
    GROUP_UUIDS.put(id, uuid);
    GROUP_MEMBERS.put(id, new LinkedHashSet<String>(Arrays.asList(members)));
  }

  /**
   * Forgets all groups.
   */
  public static void clear() {
    GROUP_UUIDS.clear();
    GROUP_MEMBERS.clear();
  }

  /**
   * The calling user's credentials: name, user type and the ids and UUIDs of its groups.
   */
  public List<Object[]> getCachedCredentials() throws InvalidUserException {
    String username = EngineStandIn.currentUser();
    Map<String, Object> profile = PersonalizationUserprofileServiceStandIn.profile(username);
    List<Long> memberGroups = new ArrayList<Long>();
    List<String> memberGroupUuids = new ArrayList<String>();
    for (Map.Entry<Long, Set<String>> group : GROUP_MEMBERS.entrySet()) {
      if (group.getValue().contains(username)) {
        memberGroups.add(group.getKey());
        memberGroupUuids.add(GROUP_UUIDS.get(group.getKey()));
      }
    }
    Map<String, Object> credentials = new LinkedHashMap<String, Object>();
    credentials.put("identity", username);
    credentials.put("userType", Integer.valueOf(((Number) profile.get("userTypeId")).intValue()));
    credentials.put("memberGroups", memberGroups);
    credentials.put("memberGroupUuids", memberGroupUuids);
    credentials.put("adminGroups", new ArrayList<Long>());
    return PersonalizationUserprofileServiceStandIn.dictionary(credentials);
  }

  public Boolean isUserMember(String username, Long groupId) throws InvalidUserException, InvalidGroupException {
    PersonalizationUserprofileServiceStandIn.profile(username);
    Set<String> members = GROUP_MEMBERS.get(groupId);
    if (members == null) {
      throw new InvalidGroupException("No group " + groupId);
    }
    return Boolean.valueOf(members.contains(username));
  }
}
