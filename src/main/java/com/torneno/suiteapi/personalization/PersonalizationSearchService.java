/*
 * A service contract for building a search index from a given Timestamp and for returning int
 * arrays of permission results for group ids or user names. The Integer constants INVALID through
 * ADMIN run from -1 to 3. Each $UPDATES flag records whether its method updates data, and every
 * one here is false.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;

import java.sql.Timestamp;

public interface PersonalizationSearchService extends ContextSensitiveService
{
  /**
   * These are created with new Integer, so two boxed values compare with equals, not ==. Against
   * an int, == unboxes and works.
   */
  public static final Integer INVALID = new Integer(-1);
  public static final Integer NO_ACCESS = new Integer(0);
  public static final Integer VIEW = new Integer(1);
  public static final Integer LIMITED_EDIT = new Integer(2);
  public static final Integer ADMIN = new Integer(3);

  // Whether each method updates data
  public static final boolean generateSearchIndex$UPDATES = false;
  public static final boolean getPermissionsForUserIdsForUser$UPDATES = false;
  public static final boolean getPermissionsForGroupIds$UPDATES = false;
  public static final boolean getPermissionsForGroupIdsForUser$UPDATES = false;
  public static final boolean getApplicationName$UPDATES = false;
  public static final boolean getWorkspace$UPDATES = false;
  public static final boolean getPermissionsForUserNames$UPDATES = false;
  public static final boolean getPermissionsForUserNamesForUser$UPDATES = false;

  public String generateSearchIndex(Timestamp since);
  /**
   * This is deprecated, like both user-name variants, so the group-id methods are the undeprecated
   * permission lookups.
   */
  @Deprecated
  public int[] getPermissionsForUserIdsForUser(Long[] userIds_, String username_);
  public int[] getPermissionsForGroupIds(Long[] groupId_);
  /**
   * Among the methods here, only this one declares InvalidUserException.
   */
  public int[] getPermissionsForGroupIdsForUser(Long[] groupId_, String username) throws InvalidUserException;
  public String getApplicationName();
  public String[] getWorkspace();
  @Deprecated
  public int[] getPermissionsForUserNames(String[] usernames_);
  @Deprecated
  public int[] getPermissionsForUserNamesForUser(String[] userNames_, String username_);
}
