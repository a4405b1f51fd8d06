/*
 * Holds one user's identity, tenant, user type, and admin and member group ids as mutable bean
 * properties. getPayload packs these into a plain object array in this order: username, member
 * group ints, admin group ints, user type and tenant. toString renders the same fields for logs.
 */
package com.torneno.suiteapi.common;

import com.torneno.services.KougarCredentials;
import com.torneno.suiteapi.personalization.UserProfile;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Credentials implements KougarCredentials, Serializable {
  /**
   * Group sets start empty, and the setters store the caller's set object itself in place of this
   * one.
   */
  private Set<Long> _adminGroups = new HashSet<>();
  private Set<Long> _memberGroups = new HashSet<>();
  private Set<String> memberGroupUuids = new HashSet<>();
  private int _userType;
  private String _username;
  private String _tenant;

  public Set<Long> getAdminGroups() {
    return _adminGroups;
  }

  public void setAdminGroups(Set<Long> adminGroups) {
    _adminGroups = adminGroups;
  }

  public Set<Long> getMemberGroups() {
    return _memberGroups;
  }

  public void setMemberGroups(Set<Long> memberGroups) {
    _memberGroups = memberGroups;
  }

  @Preview
  public Set<String> getMemberGroupUuids() {
    return memberGroupUuids;
  }

  @Preview
  public void setMemberGroupUuids(Set<String> memberGroupUuids) {
    this.memberGroupUuids = memberGroupUuids;
  }

  public int getUserType() {
    return _userType;
  }

  public void setUserType(int userType) {
    _userType = userType;
  }

  public void setIdentity(String username) {
    _username = username;
  }

  @Override
  public String getIdentity() {
    return _username;
  }

  public String getTenant() {
    return _tenant;
  }

  public void setTenant(String tenant) {
    _tenant = tenant;
  }

  public Object getPayload() {
    // Group ids are narrowed to int with Number.intValue, and each int array follows its set's
    // iteration order.
    Number mgn[] = _memberGroups.toArray(new Number[0]);
    Number agn[] = _adminGroups.toArray(new Number[0]);
    int mg[] = new int[mgn.length];
    int ag[] = new int[agn.length];
    for (int i = 0; i < mg.length; i++) {
      mg[i] = mgn[i].intValue();
    }
    for (int i = 0; i < ag.length; i++) {
      ag[i] = agn[i].intValue();
    }
    return new Object[] { _username, mg, ag, new Integer(_userType), _tenant };
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(_username);
    sb.append(" in ");
    sb.append(_tenant);
    sb.append(" (");

    sb.append("member=");
    // A null group set is skipped, which leaves just its label in the output.
    if (_memberGroups != null) { sb.append(_memberGroups.toString()); }
    sb.append(" admin=");
    if (_adminGroups != null) { sb.append(_adminGroups.toString()); }

    sb.append(" usertype=");
    // Known user types print as basic or admin, and any other value prints as its number.
    if (_userType == UserProfile.USER_TYPE_BASIC.longValue()) {
      sb.append("basic");
    } else if (_userType == UserProfile.USER_TYPE_SYS_ADMIN.longValue()) {
      sb.append("admin");
    } else {
      sb.append(_userType);
    }

    sb.append(")");
    return sb.toString();
  }
}
