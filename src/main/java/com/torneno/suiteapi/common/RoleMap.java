package com.torneno.suiteapi.common;

import com.torneno.common.ArrayUtil;
import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.RoleMapBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Hashmap of roles and users in those roles, Role name mapped to a map of the
 * users in the role. See Role javadocs for reading more about Role objects. Map key
 * is a role name (String) and value is a map of user ids for the users in the role
 * that map is key = users (String array of usernames) value = userValue (String array) 
 * @see Role
 */
@ComplexForeignKey(nullable = true, requiredByIxSpec = false, breadcrumb = BreadcrumbText.SKIP)
@ForeignKeyCustomBinder(binder = RoleMapBinder.class)
public class RoleMap implements Map, XMLable, Serializable {

  /**
   * Zero-length type hints for toArray, so the results come back as Long[] and String[].
   */
  private static final Long[] LONG_IDS = new Long[0];
  private static final String[] STRING_IDS = new String[0];
  /**
   * Empty results shared by all instances; a zero-length array has no elements to change.
   */
  private static final String[] EMPTY_IDS_STRING = new String[0];
  private static final Long[] EMPTY_IDS_LONG = new Long[0];
  private static final Object[] EMPTY_IDS = new Object[0];

  /**
   * Role Map constants
   */
  public static final String TYPE_USER = "users";
  public static final String TYPE_USER_UUIDS = "userUuids";
  public static final String TYPE_AGGREGATE_USER = "aggregateUsers";
  public static final String TYPE_GROUP = "groups";
  public static final String TYPE_GROUP_UUIDS = "groupUuids";
  public static final String TYPE_AGGREGATE_GROUP = "aggregateGroups";
  public static final String SECURITY_KEY = "security";
  public static final String AGGREGATE_SECURITY_KEY = "aggregateSecurity";

  /**
   * Role names map to a map of type to id array. SECURITY_KEY and AGGREGATE_SECURITY_KEY map to
   * Integer values instead.
   */
  private final Map m = new HashMap();

  /**
   * This is a shallow copy: the per-role maps are shared with rm, so setActorsInRole on either map
   * changes both.
   */
  protected void init(RoleMap rm) {
    m.clear();
    m.putAll(rm.m);
  }

  /**
   * If building the Role list throws, this falls back to the raw map's text.
   */
  public String toString() {
    try {
      ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE);
      Role[] roles = getRoles();
      for (Role role : roles) {
        tsb.append(role);
      }
      return tsb.toString();
    } catch (Exception e) {
      // if there's some funkiness to the map keys and values
      return m.toString();
    }
  }

  public String toXML() {
    StringBuffer buffer = new StringBuffer(32);
    toXML(buffer);
    return buffer.toString();
  }

  /**
   * All user elements come first, then all group elements, each giving the role name as text, for
   * example <user id="u1">editors</user>.
   */
  public void toXML(StringBuffer buffer) {
    String[] roles = getRoleNames();
    for (int i = 0, n = roles.length; i < n; i++) {
      String[] users = (String[]) getActorsInRole(roles[i], TYPE_USER);
      for (int j = 0, m = users.length; j < m; j++) {
        buffer.append("<user id=\"");
        buffer.append(StringEscapeUtils.escapeXml(users[j]));
        buffer.append("\">");
        buffer.append(StringEscapeUtils.escapeXml(roles[i]));
        buffer.append("</user>");
      }
    }
    for (int i = 0, n = roles.length; i < n; i++) {
      Long[] groups = (Long[]) getActorsInRole(roles[i], TYPE_GROUP);
      for (int j = 0, m = groups.length; j < m; j++) {
        buffer.append("<group id=\"");
        // Group ids are Longs, so they need no XML escaping.
        buffer.append(groups[j]);
        buffer.append("\">");
        buffer.append(StringEscapeUtils.escapeXml(roles[i]));
        buffer.append("</group>");
      }
    }
  }

  public int size() {
    return m.size();
  }

  public boolean isEmpty() {
    return m.isEmpty();
  }

  public boolean containsKey(Object key) {
    return m.containsKey(key);
  }

  public boolean containsValue(Object value) {
    return false;
  }

  public Object get(Object key) {
    return m.get(key);
  }

  /**
   * Integer values are stored as they are, for the security entries. Any other value must be a
   * Map, and a null value throws NullPointerException. The inner map is copied, but its arrays are
   * not. An int[] becomes a Long[], so {3, 7} becomes {3L, 7L}. Any other element type throws
   * IllegalArgumentException.
   */
  public Object put(Object key, Object value) {
    if (value instanceof Integer) {
      return m.put(key, value);
    }

    Map omap = (Map) value;
    Map nmap = new HashMap(omap.size());
    for (Iterator i = omap.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      Object n = e.getValue();

      if (n instanceof Long[] || n instanceof String[]) {
        nmap.put(e.getKey(), e.getValue());
      } else if (n instanceof int[]) {
        int[] ints = (int[]) n;
        Long[] longs = new Long[ints.length];
        for (int j = 0; j < ints.length; ++j) {
          longs[j] = new Long(ints[j]);
        }
        nmap.put(e.getKey(), longs);
      } else {
        throw new IllegalArgumentException();
      }
    }
    return m.put(key, nmap);
  }

  public Object remove(Object key) {
    return m.remove(key);
  }

  public void putAll(Map map) {
    throw new UnsupportedOperationException();
  }

  public void clear() {
    m.clear();
  }

  public Set keySet() {
    return m.keySet();
  }

  public Collection values() {
    return m.values();
  }

  public Set entrySet() {
    return m.entrySet();
  }

  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj == this) {
      return true;
    }

    // An exact class match is required, so a subclass instance never equals a plain RoleMap.
    if (obj.getClass() != this.getClass()) {
      return false;
    }

    RoleMap rhs = (RoleMap) obj;

    return new EqualsBuilder().append(contentMap(), rhs.contentMap()).isEquals();
  }

  public int hashCode() {
    return contentMap().hashCode();
  }

  /**
   * A copy of the map in which each id array is seen as a list, so that equal contents compare
   * equal.
   */
  private Map contentMap() {
    Map c = new HashMap();
    for (Iterator i = m.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      Object v = e.getValue();
      if (v instanceof Map) {
        Map inner = new HashMap();
        for (Iterator j = ((Map) v).entrySet().iterator(); j.hasNext();) {
          Map.Entry f = (Map.Entry) j.next();
          Object a = f.getValue();
          inner.put(f.getKey(), a instanceof Object[] ? Arrays.asList((Object[]) a) : a);
        }
        v = inner;
      }
      c.put(e.getKey(), v);
    }
    return c;
  }

  /**
   * Get actors in a role for a given attribute type
   * @param
   * role the role name to be retrived
   * @param
   * type the attribute type
   * @return
   * an array of the actors in the role
   */
  public Object[] getActorsInRole(String role, String type) {
    // The empty result is typed by type, compared case-insensitively, so callers casting to
    // String[] or Long[] do not fail. Uuid and unknown types get a plain Object[].
    Map mm = (Map) m.get(role);
    if (mm == null) {
      if (type.equalsIgnoreCase(TYPE_USER)) {
        return EMPTY_IDS_STRING;
      } else if (type.equalsIgnoreCase(TYPE_GROUP)) {
        return EMPTY_IDS_LONG;
      } else if (type.equalsIgnoreCase(TYPE_AGGREGATE_USER)) {
        return EMPTY_IDS_STRING;
      } else if (type.equalsIgnoreCase(TYPE_AGGREGATE_GROUP)) {
        return EMPTY_IDS_LONG;
      }
      return EMPTY_IDS;
    }
    Object[] l = (Object[]) mm.get(type);
    if (l == null) {
      if (type.equalsIgnoreCase(TYPE_USER)) {
        return EMPTY_IDS_STRING;
      } else if (type.equalsIgnoreCase(TYPE_GROUP)) {
        return EMPTY_IDS_LONG;
      } else if (type.equalsIgnoreCase(TYPE_AGGREGATE_USER)) {
        return EMPTY_IDS_STRING;
      } else if (type.equalsIgnoreCase(TYPE_AGGREGATE_GROUP)) {
        return EMPTY_IDS_LONG;
      }
      return EMPTY_IDS;
    }
    return l;
  }

  /**
   * Returns true if this roleMap has users or hasGroups in at least 1 role
   * @return
   * returns true if this role map has users or groups in at least one role key
   */
  public boolean containsActors() {
    // Uuid lists are not checked; only users, groups and their aggregate forms count.
    for (Iterator itr = Arrays.asList(getRoleNames()).iterator(); itr.hasNext();) {
      boolean hasUsers = false;

      String key = (String) itr.next();

      Object userValue[] = getActorsInRole(key, TYPE_USER);
      Object aggregateUserValue[] = getActorsInRole(key, TYPE_AGGREGATE_USER);
      Object groupValue[] = getActorsInRole(key, TYPE_GROUP);
      Object aggregateGroupValue[] = getActorsInRole(key, TYPE_AGGREGATE_GROUP);

      if ((userValue != null && userValue.length > 0)
          || (groupValue != null && groupValue.length > 0)
          || (aggregateUserValue != null && aggregateUserValue.length > 0)
          || (aggregateGroupValue != null && aggregateGroupValue.length > 0)) {
        hasUsers = true;
      }

      // if any actor was found, we are done
      if (hasUsers) {
        return true;
      }
    }
    return false;
  }

  /**
   * Every new role starts with the four main types present, so getAllUsernames and getAllGroupIds
   * find an array for roles made here. Uuid entries are not seeded.
   */
  private Map newActorsMap() {
    Map mm = new HashMap();
    mm.put(TYPE_USER, new String[0]);
    mm.put(TYPE_AGGREGATE_USER, new String[0]);
    mm.put(TYPE_GROUP, new Long[0]);
    mm.put(TYPE_AGGREGATE_GROUP, new Long[0]);
    return mm;
  }

  /**
   * Set the actors in a role for a given attribute type
   * @param
   * role the role name to be set
   * @param
   * type the attribute type to be set
   * @param
   * ids a long array of actor ids
   */
  public void setActorsInRole(String role, String type, Long[] ids) {
    if (role == null) {
      throw new NullPointerException("The role_ parameter cannot be null");
    }
    Map mm = (Map) m.get(role);
    if (mm == null) {
      m.put(role, mm = newActorsMap());
    }
    if (ids == null) {
      ids = EMPTY_IDS_LONG;
    }
    // The caller's array is stored without copying. The type is used as given, so "Users" and
    // "users" are separate entries.
    mm.put(type, ids);
  }

  /**
   * Set the actors in a role for a given attribute type
   * @param
   * role the role name to be set
   * @param
   * type the attribute type to be set
   * @param
   * ids a string array of actor ids
   */
  public void setActorsInRole(String role, String type, String[] ids) {
    if (role == null) {
      throw new NullPointerException("The role_ parameter cannot be null");
    }
    Map mm = (Map) m.get(role);
    if (mm == null) {
      m.put(role, mm = newActorsMap());
    }
    if (ids == null) {
      ids = EMPTY_IDS_STRING;
    }
    mm.put(type, ids);
  }

  /**
   * Add actors to the role given for the specified attribute type
   * @param
   * role the role name to be set
   * @param
   * type the attribute type to be set
   * @param
   * ids a long array of actor ids
   * @throws
   * NullPointerException if role name is null
   */
  public void addActorsToRole(String role, String type, Long[] ids) throws NullPointerException {
    if (role == null) {
      throw new NullPointerException("role_ parameter cannot be null.");
    }
    // The union goes through a HashSet, which drops duplicates and does not keep order. For
    // example, {a,b} plus {b,c} gives a, b and c in hash order.
    HashSet hs = new HashSet();
    hs.addAll(Arrays.asList(getActorsInRole(role, type)));
    if (ids == null) {
      ids = new Long[0];
    }
    hs.addAll(Arrays.asList(ids));
    setActorsInRole(role, type, (Long[]) hs.toArray(LONG_IDS));
  }

  /**
   * Add actors to the role given for the specified attribute type
   * @param
   * role the role name to be set
   * @param
   * type the attribute type to be set
   * @param
   * ids a string array of actor ids
   * @throws
   * NullPointerException if role name is null
   */
  public void addActorsToRole(String role, String type, String[] ids) throws NullPointerException {
    if (role == null) {
      throw new NullPointerException("role_ parameter cannot be null.");
    }
    HashSet hs = new HashSet();
    hs.addAll(Arrays.asList(getActorsInRole(role, type)));
    if (ids == null) {
      ids = new String[0];
    }
    hs.addAll(Arrays.asList(ids));
    setActorsInRole(role, type, (String[]) hs.toArray(STRING_IDS));
  }

  /**
   * Remove the given actors for a certain attribute type from the given role 
   * @param
   * role the role name to be set
   * @param
   * type the attribute type to be set
   * @param
   * ids a long array of actor ids
   */
  public void removeActorsFromRole(String role, String type, Long[] ids) {
    // The result is always written back, so removing from a missing role creates it with empty
    // lists. A null role reaches setActorsInRole and throws there.
    HashSet hs = new HashSet();
    hs.addAll(Arrays.asList(getActorsInRole(role, type)));
    if (ids == null) {
      ids = new Long[0];
    }
    hs.removeAll(Arrays.asList(ids));
    setActorsInRole(role, type, (Long[]) hs.toArray(LONG_IDS));
  }

  /**
   * Remove the given actors for a certain attribute type from the given role 
   * @param
   * role the role name to be set
   * @param
   * type the attribute type to be set
   * @param
   * ids a string array of actor ids
   */
  public void removeActorsFromRole(String role, String type, String[] ids) {
    HashSet hs = new HashSet();
    hs.addAll(Arrays.asList(getActorsInRole(role, type)));
    if (ids == null) {
      ids = new String[0];
    }
    hs.removeAll(Arrays.asList(ids));
    setActorsInRole(role, type, (String[]) hs.toArray(STRING_IDS));
  }

  /**
   * Set security profile to be applied to user's group at that level
   * @param
   * security an Integer representing the security profile to be set
   */
  public void setSecurity(Integer security) {
    m.put(SECURITY_KEY, security);
  }

  /**
   * Get security profile to be applied to user's group at that level
   * @return
   * an Integer representing the security profile being used
   */
  public Integer getSecurity() {
    return (Integer) m.get(SECURITY_KEY);
  }

  /**
   * Set security profile to be applied to user's group at that level when aggregating
   * @param
   * aggregateSecurity an Integer representing the security profile to be set
   */
  public void setAggregateSecurity(Integer aggregateSecurity) {
    m.put(AGGREGATE_SECURITY_KEY, aggregateSecurity);
  }

  public Integer getAggregateSecurity() {
    return (Integer) m.get(AGGREGATE_SECURITY_KEY);
  }

  /**
   * Merges per role: for users and groups, newRM's actors win, and any existing actor that newRM
   * names in some role is dropped from all of this map's roles. For example, this has editors
   * {u1,u2} and newRM has viewers {u1}; the result is editors {u2} and viewers {u1}. Aggregate,
   * uuid and security entries are left untouched.
   */
  public void mergeWith(RoleMap newRM) {
    // Both sets are read once from newRM, before any role of this map is rewritten in the loop.
    String[] usersInNewRM = newRM.getAllUsernames().toArray(new String[] {});
    Long[] groupsInNewRM = newRM.getAllGroupIds().toArray(new Long[] {});

    // Iterate over the union of roles on both RoleMaps
    String[] roleNames = (String[]) ArrayUtil.unionSet(this.getRoleNames(), newRM.getRoleNames());
    for (String roleName : roleNames) {

      // The merged users of this role are the new RoleMap's users plus the existing
      // users that the new RoleMap does not mention in any role.
      String[] existingUsers = (String[]) this.getActorsInRole(roleName, RoleMap.TYPE_USER);
      String[] newUsers = (String[]) newRM.getActorsInRole(roleName, RoleMap.TYPE_USER);
      String[] existingUsersNotInNewRM = (String[]) ArrayUtil.removeAll(existingUsers, usersInNewRM);
      String[] mergedUsers = (String[]) ArrayUtil.unionSet(newUsers, existingUsersNotInNewRM);
      this.setActorsInRole(roleName, RoleMap.TYPE_USER, mergedUsers);

      // The merged groups of this role are the new RoleMap's groups plus the existing
      // groups that the new RoleMap does not mention in any role.
      Long[] existingGroups = (Long[]) this.getActorsInRole(roleName, RoleMap.TYPE_GROUP);
      Long[] newGroups = (Long[]) newRM.getActorsInRole(roleName, RoleMap.TYPE_GROUP);
      Long[] existingGroupsNotInNewRM = (Long[]) ArrayUtil.removeAll(existingGroups, groupsInNewRM);
      Long[] mergedGroups = (Long[]) ArrayUtil.unionSet(newGroups, existingGroupsNotInNewRM);
      this.setActorsInRole(roleName, RoleMap.TYPE_GROUP, mergedGroups);
    }
  }

  public Set<Long> getAllGroupIds() {
    Set<Long> groupIds = new HashSet<Long>();
    String[] roleNames = this.getRoleNames();
    for (String roleName : roleNames) {
      Map actorsMap = (Map) this.get(roleName);
      Collections.addAll(groupIds, (Long[]) actorsMap.get(TYPE_GROUP));
    }
    return groupIds;
  }

  public Set<String> getAllUsernames() {
    Set<String> usernames = new HashSet<String>();
    String[] roleNames = this.getRoleNames();
    for (String roleName : roleNames) {
      Map actorsMap = (Map) this.get(roleName);
      Collections.addAll(usernames, (String[]) actorsMap.get(TYPE_USER));
    }
    return usernames;
  }

  // //////////////
  // New style RoleMap access methods which mimic the old Map interface.
  // //////////////

  /**
   * @return {@link Role}[]
   */
  public Role[] getRoles() {
    String[] roleNames = getRoleNames();
    Role[] roles = new Role[roleNames.length];
    for (int i = 0; i < roles.length; i++) {
      roles[i] = getRole(roleNames[i]);
    }
    return roles;
  }

  /**
   * This replaces every role but keeps the security entries. Null or empty input just clears the
   * roles.
   */
  public void setRoles(Role[] roles) {
    removeAllRoles();
    if (roles != null) {
      for (Role role : roles) {
        setRole(role);
      }
    }
  }

  public void setRoles(Collection<? extends Role> rolesSet) {
    removeAllRoles();
    if (rolesSet != null && rolesSet.size() > 0) {
      for (Role role : rolesSet) {
        setRole(role);
      }
    }
  }

  /**
   * Entries whose value is not a Map, such as the security Integers, are skipped. The array
   * returned is a snapshot, so callers may remove entries while walking it.
   */
  protected String[] getRoleNames() {
    List<String> roleNames = new ArrayList<String>();
    Set<Entry<String, ? extends Object>> rolesEntrySet = entrySet();
    for (Entry<String, ? extends Object> roleEntry : rolesEntrySet) {
      if (!(roleEntry.getValue() instanceof Map)) {
        continue;
      }
      String roleName = roleEntry.getKey();
      roleNames.add(roleName);
    }
    return roleNames.toArray(new String[] {});
  }

  /**
   * Removal goes over the snapshot array rather than the live key set. Security entries stay.
   */
  protected void removeAllRoles() {
    String[] roleNames = getRoleNames();
    for (String roleName : roleNames) {
      remove(roleName);
    }
  }

  /**
   * Returns null for an unknown role. Uuid arrays may be null if they were never set, and
   * aggregate types are not carried over.
   */
  protected Role getRole(String roleName) {
    Map<String, ? extends Object> actorsMap = (Map<String, ? extends Object>) this.get(roleName);
    if (actorsMap == null) {
      return null;
    }
    String[] usernames = (String[]) actorsMap.get(RoleMap.TYPE_USER);
    Long[] groupIds = (Long[]) actorsMap.get(RoleMap.TYPE_GROUP);
    String[] userUuids = (String[]) actorsMap.get(RoleMap.TYPE_USER_UUIDS);
    String[] groupUuids = (String[]) actorsMap.get(RoleMap.TYPE_GROUP_UUIDS);
    return new Role(roleName, usernames, groupIds, userUuids, groupUuids);
  }

  /**
   * Only the four types that Role carries are written. After setRoles, the aggregate entries are
   * the empty arrays from newActorsMap.
   */
  protected void setRole(Role role) {
    String roleName = role.getName();
    this.setActorsInRole(roleName, RoleMap.TYPE_USER, role.getUsernames().toArray(new String[] {}));
    this.setActorsInRole(roleName, RoleMap.TYPE_GROUP, role.getGroupIds().toArray(new Long[] {}));
    this.setActorsInRole(roleName, RoleMap.TYPE_USER_UUIDS, role.getUserUuids().toArray(new String[] {}));
    this.setActorsInRole(roleName, RoleMap.TYPE_GROUP_UUIDS, role.getGroupUuids().toArray(new String[] {}));
  }

}
