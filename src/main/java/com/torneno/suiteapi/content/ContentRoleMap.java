package com.torneno.suiteapi.content;

import com.torneno.suiteapi.common.Role;
import com.torneno.suiteapi.common.RoleMap;
import com.torneno.suiteapi.common.Utilities;

import java.util.Collection;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The ContentRoleMap class is an extension of RoleMap that has functionality specifically for use with content on
 * SmartSpaces.
 * 
 * @see RoleMap
 */
public class ContentRoleMap extends RoleMap {
  public static final String READER = "readers";
  public static final String AUTHOR = "authors";
  public static final String ADMINISTRATOR = "administrators";
  public static final String DENY_READER = "denyReaders";
  public static final String DENY_AUTHOR = "denyAuthors";
  public static final String DENY_ADMINISTRATOR = "denyAdministrators";
  /**
   * This is the same array object as ContentConstants.ROLE_MAP_ROLES, not a copy. A change made
   * through either name is seen by getRoles() and getRole(), which both read ROLE_MAP_ROLES.
   */
  public static final String[] ALL_ROLES = ContentConstants.ROLE_MAP_ROLES;

  /**
   * Get the administrators. Returns null if none are set for this role. These elements of this array are usernames
   * (<b>Strings</b>) of administrators for the associated <code>Content</code> object.
   *
   * @return String[] array of administrators usernames.
   */
  public String[] getAdministrators() {
    // The second argument picks the actor list within the role. User lists ("users",
    // "aggregateUsers") are cast to String[] and group lists ("groups", "aggregateGroups") to
    // Long[], so a key and its cast must change together.
    return (String[]) getActorsInRole(ADMINISTRATOR, "users");
  }

  /**
   * Get the aggregate administrators. Returns null if none are set for this role. These elements of this array are
   * usernames (<b>Strings</b>) of aggregate administrators for the associated <code>Content</code> object.
   *
   * @return String[] array of aggregate administrators usernames.
   */
  public String[] getAggregateAdministrators() {
    // Aggregate lists are only read in this class. There are no setters, adders or removers for
    // them.
    return (String[]) getActorsInRole(ADMINISTRATOR, "aggregateUsers");
  }

  /**
   * Get the administrators groups. Returns null if none are set for this role. These elements of this array are group
   * IDs (<b>Longs</b>) of administrator groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of administrator group IDs.
   */
  public Long[] getAdministratorGroups() {
    return (Long[]) getActorsInRole(ADMINISTRATOR, "groups");
  }

  /**
   * Get the aggregate administrators groups. Returns null if none are set for this role. These elements of this array
   * are group IDs (<b>Longs</b>) of aggregate administrator groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of aggregate administrator group IDs.
   */
  public Long[] getAggregateAdministratorGroups() {
    return (Long[]) getActorsInRole(ADMINISTRATOR, "aggregateGroups");
  }

  /**
   * Set the administrators. These elements of this array are usernames (<b>Strings</b>) of administrators for the
   * associated <code>Content</code> object.
   *
   * @param unames_ String[] array of administrator usernames.
   */
  public void setAdministrators(String[] unames_) {
    setActorsInRole(ADMINISTRATOR, "users", unames_);
  }

  /**
   * Set the administrators groups. These elements of this array are group IDs (<b>Longs</b>) of administrator groups
   * for
   * the associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of administrator group IDs.
   */
  public void setAdministratorGroups(Long[] grids_) {
    setActorsInRole(ADMINISTRATOR, "groups", grids_);
  }

  /**
   * Adds to the existing administrator usernames. These elements of this array are usernames (<b>Strings</b>) of
   * administrators for the associated <code>Content</code> object.
   *
   * @param unames_ String[] array of administrator usernames.
   */
  public void addAdministrators(String[] unames_) {
    addActorsToRole(ADMINISTRATOR, "users", unames_);
  }

  /**
   * Adds to the existing administrator groups. These elements of this array are group IDs (<b>Longs</b>) of
   * administrator groups for the associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of administrator group IDs.
   */
  public void addAdministratorGroups(Long[] grids_) {
    addActorsToRole(ADMINISTRATOR, "groups", grids_);
  }

  /**
   * Removes from the current administrators. These elements of this array are usernames (<b>Strings</b>) of
   * administrators for the associated <code>Content</code> object.
   *
   * @param unames_ String[] array of administrator usernames.
   */
  public void removeAdministrators(String[] unames_) {
    removeActorsFromRole(ADMINISTRATOR, "users", unames_);
  }

  /**
   * Removes from the current administrator groups. These elements of this array are group IDs (<b>Longs</b>) of
   * administrator groups for the associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of administrator group IDs.
   */
  public void removeAdministratorGroups(Long[] grids_) {
    removeActorsFromRole(ADMINISTRATOR, "groups", grids_);
  }

  /**
   * Get the authors. Returns null if none are set for this role. These elements of this array are usernames
   * (<b>Strings</b>) of authors for the associated <code>Content</code> object.
   *
   * @return String[] array of author usernames.
   */
  public String[] getAuthors() {
    return (String[]) getActorsInRole(AUTHOR, "users");
  }

  /**
   * Get the aggregate authors. Returns null if none are set for this role. These elements of this array are usernames
   * (<b>Strings</b>) of aggregate authors for the associated <code>Content</code> object.
   *
   * @return String[] array of aggregate author usernames.
   */
  public String[] getAggregateAuthors() {
    return (String[]) getActorsInRole(AUTHOR, "aggregateUsers");
  }

  /**
   * Get the author groups. Returns null if none are set for this role. These elements of this array are group IDs
   * (<b>Longs</b>) of author groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of author group IDs.
   */
  public Long[] getAuthorGroups() {
    return (Long[]) getActorsInRole(AUTHOR, "groups");
  }

  /**
   * Get the aggregate author groups. Returns null if none are set for this role. These elements of this array are group
   * IDs (<b>Longs</b>) of aggregate author groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of aggregate author group IDs.
   */
  public Long[] getAggregateAuthorGroups() {
    return (Long[]) getActorsInRole(AUTHOR, "aggregateGroups");
  }

  /**
   * Get the readers. Returns null if none are set for this role. These elements of this array are usernames
   * (<b>Strings</b>) of readers for the associated <code>Content</code> object.
   *
   * @return String[] array of reader usernames.
   */
  public String[] getReaders() {
    return (String[]) getActorsInRole(READER, "users");
  }

  /**
   * Get the aggregate readers. Returns null if none are set for this role. These elements of this array are usernames
   * (<b>Strings</b>) of aggregate readers for the associated <code>Content</code> object.
   *
   * @return String[] array of aggregate reader usernames.
   */
  public String[] getAggregateReaders() {
    return (String[]) getActorsInRole(READER, "aggregateUsers");
  }

  /**
   * Get the reader groups. Returns null if none are set for this role. These elements of this array are group IDs
   * (<b>Longs</b>) of reader groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of reader group IDs.
   */
  public Long[] getReaderGroups() {
    return (Long[]) getActorsInRole(READER, "groups");
  }

  /**
   * Get the aggregate reader groups. Returns null if none are set for this role. These elements of this array are group
   * IDs (<b>Longs</b>) of aggregate reader groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of aggregate reader group IDs.
   */
  public Long[] getAggregateReaderGroups() {
    return (Long[]) getActorsInRole(READER, "aggregateGroups");
  }

  /**
   * Set the authors. These elements of this array are usernames (<b>Strings</b>) of authors for the associated
   * <code>Content</code> object.
   *
   * @param unames_ String[] array of author usernames.
   */
  public void setAuthors(String[] unames_) {
    setActorsInRole(AUTHOR, "users", unames_);
  }

  /**
   * Set the author groups. These elements of this array are group IDs (<b>Longs</b>) of author groups for the
   * associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of author group IDs.
   */
  public void setAuthorGroups(Long[] grids_) {
    setActorsInRole(AUTHOR, "groups", grids_);
  }

  /**
   * Set the readers. These elements of this array are usernames (<b>Strings</b>) of readers for the associated
   * <code>Content</code> object.
   *
   * @param unames_ String[] array of reader usernames.
   */
  public void setReaders(String[] unames_) {
    setActorsInRole(READER, "users", unames_);
  }

  /**
   * Set the reader groups. These elements of this array are group IDs (<b>Longs</b>) of reader groups for the
   * associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of reader group IDs.
   */
  public void setReaderGroups(Long[] grids_) {
    setActorsInRole(READER, "groups", grids_);
  }

  /**
   * Adds to the existing author usernames. These elements of this array are usernames (<b>Strings</b>) of authors for
   * the associated <code>Content</code> object.
   *
   * @param unames_ String[] array of author usernames.
   */
  public void addAuthors(String[] unames_) {
    addActorsToRole(AUTHOR, "users", unames_);
  }

  /**
   * Adds to the existing author groups. These elements of this array are group IDs (<b>Longs</b>) of author groups
   * for the associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of author group IDs.
   */
  public void addAuthorGroups(Long[] grids_) {
    addActorsToRole(AUTHOR, "groups", grids_);
  }

  /**
   * Adds to the existing reader usernames. These elements of this array are usernames (<b>Strings</b>) of readers for
   * the associated <code>Content</code> object.
   *
   * @param unames_ String[] array of reader usernames.
   */
  public void addReaders(String[] unames_) {
    addActorsToRole(READER, "users", unames_);
  }

  /**
   * Adds to the existing reader groups. These elements of this array are group IDs (<b>Longs</b>) of reader groups
   * for
   * the associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of reader group IDs.
   */
  public void addReaderGroups(Long[] grids_) {
    addActorsToRole(READER, "groups", grids_);
  }

  /**
   * Removes from the current author usernames. These elements of this array are usernames (<b>Strings</b>) of authors
   * for
   * the associated <code>Content</code> object.
   *
   * @param unames_ String[] array of author usernames.
   */
  public void removeAuthors(String[] unames_) {
    removeActorsFromRole(AUTHOR, "users", unames_);
  }

  /**
   * Removes from the current author groups. These elements of this array are group IDs (<b>Longs</b>) of author
   * groups for the associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of author group IDs.
   */
  public void removeAuthorGroups(Long[] grids_) {
    removeActorsFromRole(AUTHOR, "groups", grids_);
  }

  /**
   * Removes from the current reader usernames. These elements of this array are usernames (<b>Strings</b>) of readers
   * for
   * the associated <code>Content</code> object.
   *
   * @param unames_ String[] array of reader usernames.
   */
  public void removeReaders(String[] unames_) {
    removeActorsFromRole(READER, "users", unames_);
  }

  /**
   * Removes from the current reader groups. These elements of this array are group IDs (<b>Longs</b>) of reader
   * groups for the associated <code>Content</code> object.
   *
   * @param grids_ Long[] array of reader group IDs.
   */
  public void removeReaderGroups(Long[] grids_) {
    removeActorsFromRole(READER, "groups", grids_);
  }

  /**
   * Get the deny administrators. Like the other user getters, this casts the "users" list of the
   * role to String[].
   */
  public String[] getDenyAdministrators() {
    return (String[]) getActorsInRole(DENY_ADMINISTRATOR, "users");
  }

  /**
   * Get the aggregate deny administrators. Returns null if none are set for this role. These elements of this array
   * are usernames (<b>Strings</b>) of aggregate deny administrators for the associated <code>Content</code> object.
   *
   * @return String[] array of aggregate deny administrator usernames.
   */
  public String[] getAggregateDenyAdministrators() {
    return (String[]) getActorsInRole(DENY_ADMINISTRATOR, "aggregateUsers");
  }

  /**
   * Get the deny administrator groups. Like the other group getters, this casts the "groups" list
   * of the role to Long[].
   */
  public Long[] getDenyAdministratorGroups() {
    return (Long[]) getActorsInRole(DENY_ADMINISTRATOR, "groups");
  }

  /**
   * Get the aggregate deny administrator groups. Returns null if none are set for this role. These elements of this
   * array are group IDs (<b>Longs</b>) of aggregate deny administrator groups for the associated <code>Content</code>
   * object.
   *
   * @return Long[] array of aggregate deny administrator group IDs.
   */
  public Long[] getAggregateDenyAdministratorGroups() {
    return (Long[]) getActorsInRole(DENY_ADMINISTRATOR, "aggregateGroups");
  }

  /**
   * Set the deny administrators. These elements of this array are usernames (<b>Strings</b>) of administrators for the
   * associated <code>Content</code> object.
   *
   * @param unames_ String[] array of administrator usernames.
   */
  public void setDenyAdministrators(String[] unames_) {
    setActorsInRole(DENY_ADMINISTRATOR, "users", unames_);
  }

  /**
   * Set the deny administrators groups. These elements of this array are group IDs (<b>Longs</b>) of administrator
   * groups for the associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of administrator group IDs.
   */
  public void setDenyAdministratorGroups(Long[] grids_) {
    setActorsInRole(DENY_ADMINISTRATOR, "groups", grids_);
  }

  /**
   * Adds to the existing deny administrator usernames. These elements of this array are usernames (<b>Strings</b>) of
   * administrators for the associated <code>Content</code> object.
   * 
   * @param unames_ String[] array of administrator usernames.
   */
  public void addDenyAdministrators(String[] unames_) {
    addActorsToRole(DENY_ADMINISTRATOR, "users", unames_);
  }

  /**
   * Adds to the existing deny administrator groups. These elements of this array are group IDs (<b>Longs</b>) of
   * administrator groups for the associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of administrator group IDs.
   */
  public void addDenyAdministratorGroups(Long[] grids_) {
    addActorsToRole(DENY_ADMINISTRATOR, "groups", grids_);
  }

  /**
   * Removes from the current deny administrator usernames. These elements of this array are usernames (<b>Strings</b>)
   * of administrators for the associated <code>Content</code> object.
   * 
   * @param unames_ String[] array of administrator usernames.
   */
  public void removeDenyAdministrators(String[] unames_) {
    removeActorsFromRole(DENY_ADMINISTRATOR, "users", unames_);
  }

  /**
   * Removes from the current deny administrator groups. These elements of this array are group IDs (<b>Longs</b>) of
   * administrator groups for the associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of administrator group IDs.
   */
  public void removeDenyAdministratorGroups(Long[] grids_) {
    removeActorsFromRole(DENY_ADMINISTRATOR, "groups", grids_);
  }

  /**
   * Get the deny authors as usernames from the "users" list of the role.
   */
  public String[] getDenyAuthors() {
    return (String[]) getActorsInRole(DENY_AUTHOR, "users");
  }

  /**
   * Get the aggregate deny authors. Returns null if none are set for this role. These elements of this array are
   * usernames (<b>Strings</b>) of aggregate deny authors for the associated <code>Content</code> object.
   *
   * @return String[] array of aggregate deny author usernames.
   */
  public String[] getAggregateDenyAuthors() {
    return (String[]) getActorsInRole(DENY_AUTHOR, "aggregateUsers");
  }

  /**
   * Get the deny author groups as group IDs from the "groups" list of the role.
   */
  public Long[] getDenyAuthorGroups() {
    return (Long[]) getActorsInRole(DENY_AUTHOR, "groups");
  }

  /**
   * Get the aggregate deny author groups. Returns null if none are set for this role. These elements of this array are
   * group IDs (<b>Longs</b>) of aggregate deny author groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of aggregate deny author group IDs.
   */
  public Long[] getAggregateDenyAuthorGroups() {
    return (Long[]) getActorsInRole(DENY_AUTHOR, "aggregateGroups");
  }

  /**
   * Get the deny readers as usernames from the "users" list of the role.
   */
  public String[] getDenyReaders() {
    return (String[]) getActorsInRole(DENY_READER, "users");
  }

  /**
   * Get the aggregate deny readers. Returns null if none are set for this role. These elements of this array are
   * usernames (<b>Strings</b>) of aggregate deny readers for the associated <code>Content</code> object.
   *
   * @return String[] array of aggregate deny reader usernames.
   */
  public String[] getAggregateDenyReaders() {
    return (String[]) getActorsInRole(DENY_READER, "aggregateUsers");
  }

  /**
   * Get the deny reader groups as group IDs from the "groups" list of the role.
   */
  public Long[] getDenyReaderGroups() {
    return (Long[]) getActorsInRole(DENY_READER, "groups");
  }

  /**
   * Get the aggregate deny reader groups. Returns null if none are set for this role. These elements of this array are
   * group IDs (<b>Longs</b>) of aggregate deny reader groups for the associated <code>Content</code> object.
   *
   * @return Long[] array of aggregate deny reader group IDs.
   */
  public Long[] getAggregateDenyReaderGroups() {
    return (Long[]) getActorsInRole(DENY_READER, "aggregateGroups");
  }

  /**
   * Set the deny authors. These elements of this array are usernames (<b>Strings</b>) of authors for the associated
   * <code>Content</code> object.
   *
   * @param unames_ String[] array of deny author usernames.
   */
  public void setDenyAuthors(String[] unames_) {
    setActorsInRole(DENY_AUTHOR, "users", unames_);
  }

  /**
   * Set the deny author groups. These elements of this array are group IDs (<b>Longs</b>) of author groups for the
   * associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of deny author group IDs.
   */
  public void setDenyAuthorGroups(Long[] grids_) {
    setActorsInRole(DENY_AUTHOR, "groups", grids_);
  }

  /**
   * Set the deny readers. These elements of this array are usernames (<b>Strings</b>) of readers for the associated
   * <code>Content</code> object.
   *
   * @param unames_ String[] array of deny reader usernames.
   */
  public void setDenyReaders(String[] unames_) {
    setActorsInRole(DENY_READER, "users", unames_);
  }

  /**
   * Set the deny reader groups. These elements of this array are group IDs (<b>Longs</b>) of reader groups for the
   * associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of reader group IDs.
   */
  public void setDenyReaderGroups(Long[] grids_) {
    setActorsInRole(DENY_READER, "groups", grids_);
  }

  /**
   * Adds to the existing deny author usernames. These elements of this array are usernames (<b>Strings</b>) of deny
   * authors for the associated <code>Content</code> object.
   * 
   * @param unames_ String[] array of deny author usernames.
   */
  public void addDenyAuthors(String[] unames_) {
    addActorsToRole(DENY_AUTHOR, "users", unames_);
  }

  /**
   * Adds to the existing deny author groups. These elements of this array are group IDs (<b>Longs</b>) of deny
   * author groups for the associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of deny author group IDs.
   */
  public void addDenyAuthorGroups(Long[] grids_) {
    addActorsToRole(DENY_AUTHOR, "groups", grids_);
  }

  /**
   * Adds to the existing deny reader usernames. These elements of this array are usernames (<b>Strings</b>) of deny
   * readers for the associated <code>Content</code> object.
   * 
   * @param unames_ String[] array of deny reader usernames.
   */
  public void addDenyReaders(String[] unames_) {
    addActorsToRole(DENY_READER, "users", unames_);
  }

  /**
   * Adds to the existing deny reader groups. These elements of this array are group IDs (<b>Longs</b>) of deny
   * reader groups for the associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of deny reader group IDs.
   */
  public void addDenyReaderGroups(Long[] grids_) {
    addActorsToRole(DENY_READER, "groups", grids_);
  }

  /**
   * Removes from the current deny author usernames. These elements of this array are usernames (<b>Strings</b>) of
   * deny authors for the associated <code>Content</code> object.
   * 
   * @param unames_ String[] array of deny author usernames.
   */
  public void removeDenyAuthors(String[] unames_) {
    removeActorsFromRole(DENY_AUTHOR, "users", unames_);
  }

  /**
   * Removes from the current deny author groups. These elements of this array are group IDs (<b>Longs</b>) of deny
   * author groups for the associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of deny author group IDs.
   */
  public void removeDenyAuthorGroups(Long[] grids_) {
    removeActorsFromRole(DENY_AUTHOR, "groups", grids_);
  }

  /**
   * Removes from the current deny reader usernames. These elements of this array are usernames (<b>Strings</b>) of
   * deny readers for the associated <code>Content</code> object.
   * 
   * @param unames_ String[] array of deny reader usernames.
   */
  public void removeDenyReaders(String[] unames_) {
    removeActorsFromRole(DENY_READER, "users", unames_);
  }

  /**
   * Removes from the current deny reader groups. These elements of this array are group IDs (<b>Longs</b>) of deny
   * reader groups for the associated <code>Content</code> object.
   * 
   * @param grids_ Long[] array of deny reader group IDs.
   */
  public void removeDenyReaderGroups(Long[] grids_) {
    removeActorsFromRole(DENY_READER, "groups", grids_);
  }

  /**
   * Returns whether the <code>Content</code> object is public. If <code>true</code>, anyone who logs onto this Appian
   * Web server will be a reader.
   * 
   * @return Whether the object is public
   */
  public boolean isPublic() {
    // A null vector means no security flags have been set, so the object counts as not public.
    Integer securityVector = super.getSecurity();
    if (securityVector == null) {
      return false;
    }
    // bit 1: SEC_PUBLIC
    return Utilities.isBitFlagSet(securityVector.intValue(), ContentConstants.SEC_PUBLIC);
  }

  /**
   * Sets whether this <code>Content</code> object is public.
   * 
   * @param secPublic Whether the object is public
   */
  public void setPublic(boolean secPublic) {
    Integer securityVector = super.getSecurity();
    if (securityVector == null) {
      // A missing vector is treated as 0. Calling setPublic(true) on it stores 1, a vector with
      // only the public bit set.
      securityVector = Integer.valueOf(0);
    }
    super.setSecurity(Utilities.setBitFlag(securityVector.intValue(), secPublic, ContentConstants.SEC_PUBLIC));
  }

  /**
   * Gets an array of <code>ContentRole</code> objects associated with this <code>ContentRoleMap</code>. Will always
   * contain
   * all roles defined in <code>ContentConstants.ROLE_MAP_ROLES</code>, whether or not there are actors associated with
   * them.
   *
   * @return the roles
   */
  @Override
  public ContentRole[] getRoles() {
    String[] contentRoleMapRoles = ContentConstants.ROLE_MAP_ROLES;
    ContentRole[] roles = new ContentRole[contentRoleMapRoles.length];

    for (int i = 0; i < contentRoleMapRoles.length; i++) {
      // Every name comes from ROLE_MAP_ROLES, so the overridden getRole() never hits its null
      // return here. The array holds one entry per listed role, in that order, even when a role
      // has no actors.
      roles[i] = getRole(contentRoleMapRoles[i]);
    }

    return roles;
  }

  /**
   * Removes all existing roles and then sets the given roles. Use together with <code>getRoles()</code> to keep the
   * roles already defined for this object.
   *
   * @param roles the roles to set; may be null
   */
  @Override
  public void setRoles(Role[] roles) {
    // Clearing comes first. It resets the inherit and allowForAll bits, so a role missing from the
    // input ends up with both false. Clearing after the loop would wipe the bits setRole() just
    // wrote. A null array therefore just clears everything.
    removeAllRoles();

    if (roles != null) {
      for (Role role : roles) {
        setRole(role);
      }
    }
  }

  /**
   * Same behaviour as the array overload: clear all roles first, then apply each element in
   * iteration order. A null collection only clears.
   */
  @Override
  public void setRoles(Collection<? extends Role> roles) {
    removeAllRoles();

    if (roles != null) {
      for (Role role : roles) {
        setRole(role);
      }
    }
  }

  /**
   * Delete all stored actors, and reset the inheritance and "allForAll" properties to <code>false</code>. After this
   * call, roles must be
   * explicitly set with the <code>setRole()</code> method.
   */
  @Override
  protected void removeAllRoles() {
    super.removeAllRoles();

    // When there is no vector, this skips the bit reset so that clearing roles does not create
    // one.
    if (getSecurity() != null) {
      int securityVector = getSecurity();
      // 14 = inherit bits for administrators (8), authors (4) and readers (2)
      securityVector = Utilities.setBitFlag(securityVector, false, ContentConstants.SEC_INH_ALL);
      // The bits 64, 32 and 16 are the allowForAll flags for administrators, authors and readers.
      // Bit 1 (public) and bit 128 are not touched, so clearing roles keeps the public setting.
      securityVector = Utilities.setBitFlag(securityVector, false, ContentConstants.SEC_ALL_ADMIN);
      securityVector = Utilities.setBitFlag(securityVector, false, ContentConstants.SEC_ALL_EDITOR);
      securityVector = Utilities.setBitFlag(securityVector, false, ContentConstants.SEC_ALL_VIEWER);
      setSecurity(securityVector);
    }
  }

  /**
   * Gets the <code>ContentRole</code> corresponding to the role type provided. Will set inheritance and "allForAll"
   * properties from the object's security vector.
   *
   * @param roleName The name of the role to retrieve
   * @return A <code>ContentRole</code> representing the requested role
   */
  @Override
  protected ContentRole getRole(String roleName) {
    // If the requested role is not one of the defined ROLE_MAP_ROLES, return null
    if (!ArrayUtils.contains(ContentConstants.ROLE_MAP_ROLES, roleName)) {
      // Only names in ROLE_MAP_ROLES get a role here. getRoles() relies on that list, so any other
      // name returns null.
      return null;
    }

    Role r = super.getRole(roleName);
    ContentRole role;

    // super.getRole() can return null
    if (r != null) {
      // The ContentRole is built from the base role that super.getRole() returned.
      role = new ContentRole(r);
    } else {
      // With no stored role, an empty ContentRole with just the name is returned, so callers
      // always get an object for a valid role name.
      role = new ContentRole(roleName);
    }

    // populate inherit and allForAll from security vector

    if (getSecurity() == null) {
      // Without a vector, inherit and allowForAll keep whatever values the new ContentRole starts
      // with.
      return role;
    }

    int securityVector = getSecurity();

    // Each role reads its own bit pair: administrators use inherit 8 and allowForAll 64, authors
    // use 4 and 32, readers use 2 and 16. Deny roles match no branch and keep their defaults. For
    // example, a vector of 74 (64 + 8 + 2) gives administrators inherit and allowForAll, and gives
    // readers inherit only.
    if (ADMINISTRATOR.equals(roleName)) {
      role.setInherit(Utilities.isBitFlagSet(securityVector, ContentConstants.SEC_INH_ADMIN));
      role.setAllowForAll(Utilities.isBitFlagSet(securityVector, ContentConstants.SEC_ALL_ADMIN));

    } else if (AUTHOR.equals(roleName)) {
      role.setInherit(Utilities.isBitFlagSet(securityVector, ContentConstants.SEC_INH_EDITOR));
      role.setAllowForAll(Utilities.isBitFlagSet(securityVector, ContentConstants.SEC_ALL_EDITOR));

    } else if (READER.equals(roleName)) {
      role.setInherit(Utilities.isBitFlagSet(securityVector, ContentConstants.SEC_INH_VIEWER));
      role.setAllowForAll(Utilities.isBitFlagSet(securityVector, ContentConstants.SEC_ALL_VIEWER));
    }

    return role;
  }

  /**
   * Sets the given <code>ContentRole</code> corresponding to the role type provided. Inheritance and "allForAll"
   * properties are set to the object's security vector, only for the administrator, author and reader roles.
   *
   *
   * @param role The role to set
   */
  @Override
  protected void setRole(Role role) {
    // The base class stores the actors before the flags are written. A plain Role that is not a
    // ContentRole only gets that step, and the security vector is left unchanged.
    super.setRole(role);
    // Only set security for ContentRole objects
    if (!(role instanceof ContentRole)) {
      return;
    }

    ContentRole cr = (ContentRole) role;
    // A missing vector starts from 0. Setting any ContentRole, deny roles included, leaves a
    // non-null vector afterwards.
    int securityVector = 0;
    if (getSecurity() != null) {
      securityVector = getSecurity();
    }
    String roleName = cr.getName();

    // These must use the same bit pairs that getRole() reads: 8/64 for administrators, 4/32 for
    // authors, 2/16 for readers. For example, an author with inherit true and allowForAll false,
    // applied to vector 0, gives 4.
    if (ADMINISTRATOR.equals(roleName)) {
      securityVector = Utilities.setBitFlag(securityVector, cr.isInherit(), ContentConstants.SEC_INH_ADMIN);
      securityVector = Utilities.setBitFlag(securityVector, cr.isAllowForAll(), ContentConstants.SEC_ALL_ADMIN);
    } else if (AUTHOR.equals(roleName)) {
      securityVector = Utilities.setBitFlag(securityVector, cr.isInherit(), ContentConstants.SEC_INH_EDITOR);
      securityVector = Utilities.setBitFlag(securityVector, cr.isAllowForAll(), ContentConstants.SEC_ALL_EDITOR);
    } else if (READER.equals(roleName)) {
      securityVector = Utilities.setBitFlag(securityVector, cr.isInherit(), ContentConstants.SEC_INH_VIEWER);
      securityVector = Utilities.setBitFlag(securityVector, cr.isAllowForAll(), ContentConstants.SEC_ALL_VIEWER);
    }

    // The whole vector is written back, so bits of other roles and the public bit keep their
    // previous values.
    setSecurity(securityVector);
  }

  @Override
  public void mergeWith(RoleMap newRM) {
    super.mergeWith(newRM);
    // The security vector is replaced outright by the other map's vector, including the public bit
    // and a null value. It is not merged bit by bit.
    setSecurity(newRM.getSecurity());
  }

  @Override
  public String toString() {
    // The base output is followed by the decoded security vector, one field per line.
    ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE);
    tsb.appendSuper(super.toString());
    tsb.append("securityVector", toStringSecurityVector(getSecurity()));
    return tsb.toString();
  }

  public static String toStringSecurityVector(Integer contentSecurityVector) {
    if (contentSecurityVector == null) {
      return "null";
    }
    // The mask array and the name array pair up by position, so both must keep the same order and
    // length. For a vector of 9, the names for bits 1 (SEC_PUBLIC) and 8 (SEC_INH_ADMIN) apply,
    // and the result starts with "9:".
    String svStr = Utilities.bitVectorToString(contentSecurityVector.intValue(),
        new int[] { ContentConstants.SEC_PUBLIC, ContentConstants.SEC_CREATOR_ADMIN,
            ContentConstants.SEC_INH_ADMIN, ContentConstants.SEC_INH_EDITOR, ContentConstants.SEC_INH_VIEWER,
            ContentConstants.SEC_ALL_ADMIN, ContentConstants.SEC_ALL_EDITOR, ContentConstants.SEC_ALL_VIEWER },
            new String[] { "SEC_PUBLIC", "SEC_CREATOR_ADMIN", "SEC_INH_ADMIN",
            "SEC_INH_EDITOR", "SEC_INH_VIEWER", "SEC_ALL_ADMIN", "SEC_ALL_EDITOR", "SEC_ALL_VIEWER" });
    return contentSecurityVector + ":" + svStr;
  }

}
