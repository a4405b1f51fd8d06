package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidDataFormatException;
import com.torneno.suiteapi.common.exceptions.InvalidFolderException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

import java.sql.Timestamp;

/**
 * Encapsulates functionality for administrative interactions
 * @deprecated
 */
@Deprecated
public interface AdministrationService extends ContextSensitiveService {
  /**
   * There is one flag per method, named method$UPDATES. Lookups such as getUserSpace and
   * getWorkspace are false, and calls that change users, groups, paths or cached properties are
   * true. A flag is tied to its method only by name, so renaming a method means renaming its flag
   * too.
   */
  public static final boolean getUserSpaceUsage$UPDATES = false;
  public static final boolean getUserSpace$UPDATES = false;
  /**
   * setUserSpaceUsage is true, while both space getters above are false.
   */
  public static final boolean setUserSpaceUsage$UPDATES = true;
  public static final boolean notifyGroupDeletion$UPDATES = true;
  public static final boolean notifyGroupsDeletion$UPDATES = true;
  /**
   * This is flagged as updating, independent of the Javadoc note that activateUserSession is a
   * no-op.
   */
  public static final boolean activateUserSession$UPDATES = true;
  public static final boolean insertUser$UPDATES = true;
  /**
   * The bulk insert and the single insert are both flagged true.
   */
  public static final boolean insertUsersBulk$UPDATES = true;
  public static final boolean setAdministratorGroup$UPDATES = true;
  public static final boolean getApplicationName$UPDATES = false;
  public static final boolean getWorkspace$UPDATES = false;
  /**
   * This is false, matching the Javadoc note that validateGroupMembership returns false without
   * acting.
   */
  public static final boolean validateGroupMembership$UPDATES = false;
  /**
   * updateUsernames, commitUpdateUsernames and rollbackUpdateUsernames form one two-step change,
   * and all three are flagged as updating, the rollback included.
   */
  public static final boolean updateUsernames$UPDATES = true;
  public static final boolean commitUpdateUsernames$UPDATES = true;
  public static final boolean rollbackUpdateUsernames$UPDATES = true;
  /**
   * changePartitionPaths rewrites stored paths, so its flag is true.
   */
  public static final boolean changePartitionPaths$UPDATES = true;
  /**
   * reloadProperties takes no arguments but is flagged as updating; per its Javadoc it refreshes
   * cached values.
   */
  public static final boolean reloadProperties$UPDATES = true;
  /**
   * validate is flagged false; its result is the XML status string it returns.
   */
  public static final boolean validate$UPDATES = false;
  /**
   * getSystemFolderId only looks up an id and throws InvalidFolderException for unknown names, so
   * it is false.
   */
  public static final boolean getSystemFolderId$UPDATES = false;
  /**
   * Retrieves the admin group id from the properties table and returns
   * the object to access space usage (The bytes of storage available for the specified user)
   * @return A UserSpace object to access space usage
   */
  @Deprecated    
  public UserSpace getUserSpaceUsage() throws InvalidUserException;
  /**
   * Returns the object to access space usage (The bytes of storage available for the specified user)
   * @return A UserSpace object to access space
   */
  public UserSpace getUserSpace() throws InvalidUserException;
  /**
   * Updates the number of bytes of space used by the currently logged in user
   * @param newUserSpaceUsage The number of bytes available for the current user to use
   */
  public void setUserSpaceUsage(String userId, Long newUserSpaceUsage) throws InvalidUserException;
  /**
   * Notifies the CollaborationService of the deletion of a group.
   * This is so that any cached data associated with the group 
   * (currently only the group AppianRoleMaps in knowledge centers and communities) may be updated
   * @param groupId The id of the group being deleted.
   */
  public void notifyGroupDeletion(Long groupId);
  /**
   * Notifies the CollaborationService of the deletion of multiple groups.
   * This is so that any cached data associated with the groups 
   * (currently only the group AppianRoleMaps in knowledge centers and communities) may be updated
   * @param groupIds The ids of the groups being deleted.
   */
  public void notifyGroupsDeletion(Long[] groupIds);
  /**
   * Activates all of the user sessions owned by the user on the current Appian instance
   * @param userIds An array of the user ids invalidated by the action (always an array with one element)
   * @param groupIds An array of the group ids invalidated by the action (ALWAYS null)
   * @return This parameter is never used. Always returns null.
   * @deprecated This API will be implemented as a no-op. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Void activateUserSession(Long[] userIds, Long[] groupIds) throws InvalidUserException;
  /**
   * Inserts a new user at the specified time
   * @param userId The id of the user to insert
   * @param timeCreated A timestamp representing the time to insert the user in the system
   */
  public void insertUser(String userId, Timestamp timeCreated) throws InvalidDataFormatException;
  /**
   * Inserts existing users in the system
   * @param userIds AN array of the user ids to insert
   */
  public void insertUsersBulk(String[] userIds) throws NullPointerException;
  /**
   * Sets the administrator group
   * @param groupId The administrator group id
   */
  public void setAdministratorGroup(Long groupId) throws InvalidGroupException;
  /**
   * Returns the name of the application
   * @return String containing the name of the application
   */
  public String getApplicationName();
  /**
   * Retrieves the name and version of the product
   * @return A String array where index 0 is the product name and index 1 is the version of the product.
   */
  public String[] getWorkspace();
  /**
   * Validates that there are no deleted groups that are a member of a group
   * NOTE: This method should always be called when the Collaboration Service is
   * not in use (no other calls will be done)
   * @param deletedGroupIds An array of the deleted groups to check for membership with
   * @param validateInServiceGroups A parameter that should be ignored
   * @return true if there are any deleted groups that are a member of a group; false if there is no membership with any of the deleted groups.
   * @deprecated This API will be implemented as a no-op and will return false. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public boolean validateGroupMembership(Long[] deletedGroupIds, Long[] validateInServiceGroups) throws InvalidUserException;
  /**
   * Temporarily updates the usernames of users in this database.
   * This method should be followed by a call to either commitUpdateUsernames
   * flush changes or rollbackUpdateUsernames to undo changes.
   * @param oldUsernames An array containing the old user names
   * @param newUsernames An array about containing the new user names
   */
  public void updateUsernames(String[] oldUsernames, String[] newUsernames, long partitionId) throws IllegalArgumentException, PrivilegeException, DuplicateNameException;
  /**
   * Commits the username changes made in a call to updateUsernames.
   * This method should not be called IF THE METHOD UPDATEUSERNAMES
   * HAD AN EXCEPTION THROWN.
   */
  public void commitUpdateUsernames();
  /**
   * Rolls back the username changes made in a call to updateUsernames.
   * This method should not be called IF THE METHOD updateUsernames
   * HAD AN EXCEPTION THROWN.
   */
  public void rollbackUpdateUsernames();
  /**
   * This method is used to change all instances of a given path in the database
   * to a new value. This is useful when moving an application to another partition
   * @param oldPath The path to search for and replace
   * @param newPath The path to replace oldPath with
   */
  public void changePartitionPaths(String oldPath, String newPath);
  /**
   * Reloads cached values stored in the database (current used for reloading the archival accounts)
   */
  public void reloadProperties();
  /**
   * Validates the processes in the Process table and prepares them for release
   * @return An XML message pertaining to the status of the validation.
   */
  public String validate();
  /**
   * Retrieves the id of a system folder.
   * @param systemFolderName The system folder name to retrieve the id of. Can be from SystemFolderNames class.
   * @return The id of the system folder
   * @throws InvalidFolderException Thrown if the systemFolderName parameter is not a valid system folder name.
   */
  public Long getSystemFolderId(String systemFolderName) throws InvalidFolderException;
}
