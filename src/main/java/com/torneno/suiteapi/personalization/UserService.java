/*
 * Declares the main user-administration operations: creating, updating, reading and searching
 * users, authenticating and changing passwords, and managing ranks, metadata, activation,
 * favorites, security settings and suggestions, plus batch renaming of users. Two sets of Integer
 * action codes select the permission questions that getSystemActions and getUserActions answer.
 * Most methods sit beside a boolean constant named after them with the suffix $UPDATES: true for
 * methods that change data and false for reads. Overloads share one constant because a field name
 * can be declared only once. updateUsernames is paired with the argument-less
 * commitUpdateUsernames and rollbackUpdateUsernames.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.services.ContextSensitiveSingletonService;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.Security;
import com.torneno.suiteapi.common.SuggestParam;
import com.torneno.suiteapi.common.Suggestion;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupTypeException;
import com.torneno.suiteapi.common.exceptions.InvalidLoginException;
import com.torneno.suiteapi.common.exceptions.InvalidNameException;
import com.torneno.suiteapi.common.exceptions.InvalidSupervisorException;
import com.torneno.suiteapi.common.exceptions.InvalidTitleException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;
import com.torneno.suiteapi.common.exceptions.UnsupportedRoleException;
import com.torneno.suiteapi.metadata.Metadata;

public interface UserService extends ContextSensitiveSingletonService {   
  /**
   * System-level action codes 0 to 7, passed in the array given to getSystemActions. Each is a
   * distinct boxed Integer made with new Integer, so compare codes with equals rather than ==.
   */
  public final Integer ACTION_SYSTEM_USER_CREATE = new Integer(0);
  public final Integer ACTION_SYSTEM_USER_MODIFY_SECURITY_SETTINGS = new Integer(1);;
  public final Integer ACTION_SYSTEM_GROUP_CREATE_PUBLIC = new Integer(2);
  public final Integer ACTION_SYSTEM_GROUP_CREATE = new Integer(3);
  public final Integer ACTION_SYSTEM_GROUPTYPE_CREATE_PUBLIC = new Integer(4);
  public final Integer ACTION_SYSTEM_GROUPTYPE_CREATE = new Integer(5);
  public final Integer ACTION_SYSTEM_VIEW_DEACTIVATED_USERS = new Integer(6);
  public final Integer ACTION_SYSTEM_GROUP_SET_DELEGATED_ADMIN_AT_GROUP_CREATION = new Integer(7);

  /**
   * User-level action codes reuse the same values 0 to 7 as the system codes, so a code only has
   * meaning together with the method it goes to. For example, 0 asks about deleting a user in
   * getUserActions but about creating one in getSystemActions.
   */
  public final Integer ACTION_USER_DELETE_USER = new Integer(0);
  public final Integer ACTION_USER_EDIT_ALL_USER_ATTRIBUTES = new Integer(1);
  public final Integer ACTION_USER_EDIT_LIMITED_USER_ATTRIBUTES = new Integer(2);
  public final Integer ACTION_USER_VIEW_ALL_USER_ATTRIBUTES = new Integer(3);
  public final Integer ACTION_USER_VIEW_LIMITED_USER_ATTRIBUTES = new Integer(4);
  public final Integer ACTION_USER_VIEW_USER_EXISTENCE = new Integer(5);
  public final Integer ACTION_USER_DEACTIVATE_USER = new Integer(6);
  public final Integer ACTION_USER_REACTIVATE_USER = new Integer(7);

  public boolean createUser$UPDATES=true;
  /**
   * Takes the full User type, whereas the createUser in UserProfileService takes a UserProfile;
   * both return a String.
   */
  public String createUser(User user_) throws DuplicateNameException,
                                              InvalidNameException,
                                              InvalidSupervisorException,
                                              PrivilegeException,
                                              InvalidUserException;    
  public String[] createUsers(User[] users_) throws DuplicateNameException,
                                                    InvalidNameException,
                                                    InvalidSupervisorException,
                                                    PrivilegeException,
                                                    InvalidUserException;
  public boolean updateUser$UPDATES=true;
  public void updateUser(User user_) throws InvalidUserException,
                                              InvalidSupervisorException,
                                              PrivilegeException;
  public boolean updateUsers$UPDATES=true;
  public void updateUsers(User[] users_) throws InvalidUserException,
                                                InvalidSupervisorException,
                                                PrivilegeException;
  public boolean getUser$UPDATES=false;
  public User getUser(String username_) throws InvalidUserException;

  public boolean getUsers$UPDATES=false;
  public User[] getUsers(String[] usernames_) throws InvalidUserException;
  
  public boolean findUsers$UPDATES=false;  
  @Deprecated
  public User[] findUsers(UserSearch userSearch_, boolean computeLiveValues_) throws UnsupportedOperatorException;

  public boolean findUsersForGroupType$UPDATES=false;  
  @Deprecated
  public User[] findUsersForGroupType(UserSearch userSearch_, boolean computeLiveValues_, Long groupTypeId_) throws UnsupportedOperatorException, InvalidGroupTypeException;

  public boolean findUsersForGroupPaging$UPDATES=false;
  /**
   * Takes the same search and paging arguments as findUsersPaging plus a group id, and can also
   * throw InvalidGroupException for that id.
   */
  public ResultPage findUsersForGroupPaging(UserSearch userSearch_, boolean computeLiveValues_, Long groupId_, int start_, int pageSize_ , Integer sortField_, Integer sortOrder_) throws InvalidGroupException, UnsupportedOperatorException;
  
  public boolean isUserInGroupByRole$UPDATES=false;  
  /**
   * The role is a boxed Integer here, whereas the deprecated paging method in UserProfileService
   * takes it as a primitive int.
   */
  public boolean isUserInGroupByRole(String username_, Long groupId_, Integer role_) throws InvalidUserException, InvalidGroupException, UnsupportedRoleException;

  public boolean authenticateUser$UPDATES=false;  
  @Deprecated
  public UserProfile authenticateUser(String username_, String password_) throws InvalidLoginException;
  
  public boolean authenticate$UPDATES=false;
  public UserProfile authenticate(String username_, byte[] password_) throws InvalidLoginException;

  public boolean changeUserPassword$UPDATES=true;
  /**
   * Takes the new password as plaintext bytes; isPasswordUnique and isUserPasswordValid take the
   * same byte-array form for the password they check.
   */
  public void changeUserPassword(String username_, byte[] newPlaintextPassword_, boolean auto_) throws InvalidUserException, PrivilegeException;

  public boolean doesUserExist$UPDATES=false;
  /**
   * UserValidationUtils.isUniqueUsername calls isUsernameAvailable, not doesUserExist, when
   * checking a new name.
   */
  public boolean doesUserExist(String username_);

  public boolean isUsernameAvailable$UPDATES = false;
  public boolean isUsernameAvailable(String username_);
  public boolean getRankList$UPDATES=false;
  /**
   * There are two rank lists, one of them for display, and both return UserRank arrays.
   * createTitle takes a UserRank and returns a Long, the same type as UserRank's id.
   */
  public UserRank[] getRankList();
  public boolean getRankListForDisplay$UPDATES=false;
  public UserRank[] getRankListForDisplay();
  public boolean createTitle$UPDATES=true;
  public Long createTitle(UserRank userRank_) throws PrivilegeException;
  public boolean updateTitle$UPDATES=true;
  public void updateTitle(UserRank userRank_) throws PrivilegeException, InvalidTitleException;
  public boolean getAllUserTypeAttributes$UPDATES=false;
  public Attribute[] getAllUserTypeAttributes();
  public boolean getUserActions$UPDATES=false;
  /**
   * actions_ holds ACTION_USER_* codes and username_ names the user they concern; the answers come
   * back as a Boolean array. getSystemActions takes ACTION_SYSTEM_* codes and no username.
   */
  public Boolean[] getUserActions(String username_, Integer[] actions_) throws InvalidUserException, PrivilegeException;
  public boolean getSystemActions$UPDATES=false;
  public Boolean[] getSystemActions(Integer[] actions_);
  public boolean isSocialSecurityNumberUnique$UPDATES=false;
  /**
   * UserValidationUtils.isUniqueSSN calls this only after ruling out a null or blank number, and
   * it calls it under the administrator service context.
   */
  public boolean isSocialSecurityNumberUnique(String socialSecurityNumber_);
  public boolean isPasswordValid$UPDATES=false;
  @Deprecated
  public boolean isPasswordValid(String username_, String plaintextPassword_) throws InvalidUserException, PrivilegeException;
  public boolean isUserPasswordValid$UPDATES=false;
  public boolean isUserPasswordValid(String username_, byte[] plaintextPassword_) throws InvalidUserException, PrivilegeException;

  public boolean getMetadataIdsForUser$UPDATES=false;
  @Deprecated
  public Metadata[] getMetadataIdsForUser(String username_) throws InvalidUserException;
  public boolean getMetadataIdsForUserByType$UPDATES=false;
  @Deprecated
  public Metadata[] getMetadataIdsForUserByType(String username_, String prefix_) throws InvalidUserException;
  public boolean setMetadataIdsForUser$UPDATES=true;
  /**
   * Setter for a user's metadata; both getters above it are deprecated.
   */
  public void setMetadataIdsForUser(String username_, Metadata[] metadata_) throws InvalidUserException;
  public boolean reactivateUsers$UPDATES=true;
  /**
   * Reactivation exists only in array form, while deactivation has both a single-user form and an
   * array form.
   */
  public void reactivateUsers(String[] usernames_) throws InvalidUserException, PrivilegeException;
  public boolean deactivateUser$UPDATES=true;
  public void deactivateUser(String username_) throws InvalidUserException, PrivilegeException;
  public boolean deactivateUsers$UPDATES=true;
  public void deactivateUsers(String[] usernames_) throws InvalidUserException, PrivilegeException;
  public boolean getDeactivatedUsersPaging$UPDATES=false;
  public ResultPage getDeactivatedUsersPaging(int start_, int pageSize_, Integer sortField_, Integer sortOrder_);
  public boolean findUsersPaging$UPDATES=false;
  public ResultPage findUsersPaging(UserSearch userSearch_, boolean computeLiveValues_, int start_, int pageSize_ , 
                                    Integer sortField_, Integer sortOrder_) throws UnsupportedOperatorException;
  
  public boolean getUsersForGroupByRolePaging$UPDATES=false;
  public ResultPage getUsersForGroupByRolePaging(Long groupId_, Integer role_, int start_, int pageSize_, 
                                                 Integer sortField_, Integer sortOrder_) throws InvalidGroupException, UnsupportedRoleException, PrivilegeException;

  public boolean isCurrentUserDeactivated$UPDATES=false;
  /**
   * Takes no username, so the user it asks about is not passed in.
   */
  public boolean isCurrentUserDeactivated();
  public boolean getApplicationName$UPDATES=false;
  public String getApplicationName();
  public boolean getWorkspace$UPDATES=false;
  public String[] getWorkspace();
  public boolean getUsersList$UPDATES=false;
  public ResultList getUsersList(String[] usernames_);

  public boolean findAllUsersPaging$UPDATES=false;
  public ResultPage findAllUsersPaging(boolean filter_, int startIndex_, int pageSize_ , 
                                       Integer sortField_, Integer sortOrder_);

  public boolean updateUsernames$UPDATES=true;
  /**
   * Takes arrays of old and new names plus a batch id. IllegalArgumentException is unchecked, so
   * listing it here only documents that it can be thrown.
   */
  public void updateUsernames(String[] oldUserNames_, String[] newUserNames_, long batchId_)throws IllegalArgumentException,DuplicateNameException;
  
  public boolean commitUpdateUsernames$UPDATES=true;
  /**
   * Neither commit nor rollback takes names or a batch id, so whatever they act on must come from
   * state the service holds between calls, not from arguments.
   */
  public void commitUpdateUsernames();
  
  public boolean rollbackUpdateUsernames$UPDATES=true;
  public void rollbackUpdateUsernames();
  
  public boolean suggestUsers$UPDATES=false;
  @Deprecated
  public String suggestUsers(String searchText_, int maxResults_);
  
  public boolean searchUsersPaging$UPDATES=false;
  public ResultPage searchUsersPaging(String searchTerm_, int startIndex_, int pageSize_ , 
                                         Integer sortField_, Integer sortOrder_);

  public boolean suggestUsersBulk$UPDATES=false;
  /**
   * Deprecated bulk suggest returns a two-level Suggestion array for an array of search texts,
   * unlike the String results of suggestUsers and suggest.
   */
  @Deprecated
  public Suggestion[][] suggestUsersBulk(String[] searchTexts_, int maxResults_);

  public boolean reloadProperties$UPDATES=true;
  public void reloadProperties();
  public boolean validate$UPDATES=false;
  
  public String validate();
  
  public boolean addUserToFavorites$UPDATES=true;
  public void addUserToFavorites(String userToFavorite_) throws InvalidUserException, PrivilegeException;
  public boolean removeUserFromFavorites$UPDATES=true;
  public void removeUserFromFavorites(String userToRemove_) throws InvalidUserException;
  public boolean getFavoriteUsers$UPDATES=false;
  public ResultPage getFavoriteUsers(int start_, int pageSize_, Integer sortField_, Integer sortOrder_);
  
  /**
   * One flag serves both suggest overloads; the second overload adds group ids to the same
   * arguments.
   */
  public boolean suggest$UPDATES=false;
   
  public String suggest(String searchText,
      int maxResults,
      SuggestParam[] searchAcross,
      Boolean includeInactive);
  
  public String suggest(String searchText,
      int maxResults,
      SuggestParam[] searchAcross,
      Boolean includeInactive,
      Long[] groupIds);  
  
  public boolean loginAttempt$UPDATES=true;
  @Deprecated
  public boolean loginAttempt(boolean success);
  
  public boolean loginAttempt(String username, boolean success);
  
  public boolean unlockUser$UPDATES=true;
  public void unlockUser(String username) throws InvalidUserException, PrivilegeException;
  
  public boolean isPasswordUnique$UPDATES=false;
  public boolean isPasswordUnique(String username, byte[] newPlaintextPassword) throws PrivilegeException, InvalidUserException;
  
  public boolean setSecurityForUser$UPDATES=true;
  /**
   * Setting security can also throw InvalidGroupException, which the getter below does not
   * declare.
   */
  public void setSecurityForUser(String username, Security security) throws PrivilegeException, InvalidUserException, InvalidGroupException;
  
  public boolean getSecurityForUser$UPDATES=false;
  public Security getSecurityForUser(String username) throws PrivilegeException;
  
}
