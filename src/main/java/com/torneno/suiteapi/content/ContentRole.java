package com.torneno.suiteapi.content;

import com.torneno.suiteapi.common.Role;

/**
 * A role of a content role map, with whether it is inherited from the parent and whether it is
 * granted to everyone.
 */
public class ContentRole extends Role {
  private static final long serialVersionUID = 1L;

  private boolean inherit;
  private boolean allowForAll;

  public ContentRole(String name) {
    super(name);
  }

  /**
   * Copies the name and the actors of the given role.
   */
  public ContentRole(Role role) {
    super(role.getName(), role.getUsernames().toArray(new String[0]), role.getGroupIds().toArray(new Long[0]),
        role.getUserUuids().toArray(new String[0]), role.getGroupUuids().toArray(new String[0]));
  }

  public boolean isInherit() {
    return inherit;
  }

  public void setInherit(boolean inherit) {
    this.inherit = inherit;
  }

  public boolean isAllowForAll() {
    return allowForAll;
  }

  public void setAllowForAll(boolean allowForAll) {
    this.allowForAll = allowForAll;
  }
}
