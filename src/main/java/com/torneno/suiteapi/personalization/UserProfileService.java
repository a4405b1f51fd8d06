/*
 * Declares user profile operations: looking up profiles by username, paged and unpaged searches,
 * creating and updating profiles, and reading or writing preferences. Every method has a boolean
 * constant named after it with the suffix $UPDATES. Its value is true beside the create, update
 * and setUserPreferences methods and false beside every lookup and search. As interface fields
 * these constants are implicitly public, static and final, so callers read them through the
 * interface type without an instance.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.InvalidLoginException;
import com.torneno.suiteapi.common.exceptions.InvalidNameException;
import com.torneno.suiteapi.common.exceptions.InvalidSupervisorException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;
import com.torneno.suiteapi.common.exceptions.UnsupportedRoleException;

import java.sql.Timestamp;

public interface UserProfileService extends ContextSensitiveService {
  public boolean getUser$UPDATES=false;
  public UserProfile getUser(String username_) throws InvalidUserException;
  public boolean getUsers$UPDATES=false;
  public UserProfile[] getUsers(String[] usernames_) throws InvalidUserException;
  public boolean getUsersCreation$UPDATES=false;
  /**
   * Returns creation times for the given usernames as java.sql.Timestamp values instead of whole
   * profiles.
   */
  public Timestamp[] getUsersCreation(String[] usernames_) throws InvalidUserException;
  public boolean getUsersForGroupByRolePaging$UPDATES=false;
  /**
   * Deprecated variant that returns a bare array and takes the role as a primitive int.
   * UserService has a method of the same name that returns a ResultPage and takes the role as a
   * boxed Integer.
   */
  @Deprecated
  public UserProfile[] getUsersForGroupByRolePaging(Long groupId_,
                                      int role_,
                                      int start_,
                                      int pageSize_,
                                      Integer sortField_,
                                      Integer sortOrder_) throws InvalidGroupException, UnsupportedRoleException;
  public boolean authenticateUser$UPDATES=false;
  @Deprecated
  public UserProfile authenticateUser(String username_, String password_) throws InvalidLoginException;

  public boolean findUsers$UPDATES=false;
  @Deprecated
  public UserProfile[] findUsers(UserSearch userSearch_, boolean filter_) throws UnsupportedOperatorException;

  /**
   * Lacks the public modifier its neighbours have, but interface fields are public, static and
   * final regardless, so it behaves exactly like the others.
   */
  boolean findUsersPaging$UPDATES=false;
  /**
   * Paged form of findUsers: startIndex_ and pageSize_ select the window and the result comes back
   * as a ResultPage. Sort field and order are boxed Integers, so null can be passed for them.
   */
  public ResultPage findUsersPaging(UserSearch userSearch_, boolean filter_, int startIndex_, int pageSize_ , 
                                          Integer sortField_, Integer sortOrder_) throws UnsupportedOperatorException;
  public boolean createUser$UPDATES=true;
  /**
   * Returns a single String for the created profile, while createUsers returns a String array for
   * its batch.
   */
  public String createUser(UserProfile profile_) throws DuplicateNameException,
                                                                PrivilegeException,
                                                                InvalidSupervisorException,
                                                                InvalidUserException,
                                                                InvalidNameException;
  public boolean createUsers$UPDATES=true;
  public String[] createUsers(UserProfile[] profiles_) throws DuplicateNameException, 
                                                              InvalidNameException, 
                                                              PrivilegeException, 
                                                              InvalidSupervisorException,
                                                              InvalidUserException;
  public boolean updateUser$UPDATES=true;
  public void updateUser(UserProfile profile_) throws InvalidUserException,
                                                         InvalidSupervisorException,
                                                         PrivilegeException;
  public boolean updateUsers$UPDATES=true;
  public void updateUsers(UserProfile[] profiles_) throws InvalidUserException,
                                                              InvalidSupervisorException,
                                                              PrivilegeException;
  public boolean findAllUsersPaging$UPDATES=false;
  /**
   * Takes the same paging and sorting arguments as findUsersPaging but no UserSearch, so no search
   * object narrows the listing.
   */
  public ResultPage findAllUsersPaging( boolean filter_, int startIndex_, int pageSize_ , 
                                          Integer sortField_, Integer sortOrder_);
  public boolean searchUserProfilesPaging$UPDATES=false;
  public ResultPage searchUserProfilesPaging(String searchTerm_, int startIndex_, int pageSize_ , 
                                                Integer sortField_, Integer sortOrder_);
  public boolean getApplicationName$UPDATES=false;
  public String getApplicationName();
  public boolean getWorkspace$UPDATES=false;
  public String[] getWorkspace();
  public boolean getUserPreferences$UPDATES=false;
  /**
   * Neither preferences method takes a username, so the arguments do not choose which user's
   * preferences are read or written.
   */
  public UserPreferences getUserPreferences();
  public boolean setUserPreferences$UPDATES=true;
  public void setUserPreferences(UserPreferences preferences);
}
