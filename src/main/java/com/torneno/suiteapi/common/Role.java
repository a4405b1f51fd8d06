/*
 * Holds a role name and four actor lists built from optional arrays. Each list is a fresh
 * ArrayList copy, so later changes to the passed arrays do not reach the role. The getters hand
 * out those same mutable lists, so callers can add or remove actors in place, and toString prints
 * every field.
 */
package com.torneno.suiteapi.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A named role and the actors in it: users and groups, by id and by uuid. A null array gives an
 * empty list.
 */
public class Role implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String name;
  private final List<String> usernames;
  private final List<Long> groupIds;
  private final List<String> userUuids;
  private final List<String> groupUuids;

  public Role(String name) {
    // Starts with all four actor lists empty.
    this(name, null, null, null, null);
  }

  public Role(String name, String[] usernames, Long[] groupIds, String[] userUuids, String[] groupUuids) {
    this.name = name;
    this.usernames = asList(usernames);
    this.groupIds = asList(groupIds);
    this.userUuids = asList(userUuids);
    this.groupUuids = asList(groupUuids);
  }

  private static <T> List<T> asList(T[] array) {
    // Copying into a new ArrayList, instead of keeping the fixed-size Arrays.asList view, lets the
    // lists grow and shrink; null elements are kept.
    return array == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(array));
  }

  public String getName() {
    return name;
  }

  public List<String> getUsernames() {
    return usernames;
  }

  public List<Long> getGroupIds() {
    return groupIds;
  }

  public List<String> getUserUuids() {
    return userUuids;
  }

  public List<String> getGroupUuids() {
    return groupUuids;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append("name", name).append("usernames", usernames).append("groupIds", groupIds)
        .append("userUuids", userUuids).append("groupUuids", groupUuids).toString();
  }
}
