package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.InvalidNotificationTypeException;

import java.security.InvalidParameterException;
import java.util.Map;

/**
 * Deprecated as a whole, so even methods without their own mark, such as
 * saveNotificationRuleForUser and the paging forms, are deprecated.
 */
@Deprecated
public interface NotificationService extends ContextSensitiveService {
  /**
   * Each flag is matched by name to a method of this interface: true for methods that write, false
   * for reads. The paging forms carry their own flags.
   */
  static final boolean getApplications$UPDATES = false;
  static final boolean getNotificationCustomAttributes$UPDATES = false;
  static final boolean getMedia$UPDATES = false;
  static final boolean getMediaForType$UPDATES = false;
  static final boolean getTypePrefsForUser$UPDATES = false;
  /**
   * Saving rules and sending notifications are the writes. Every array and paging lookup in this
   * interface is read-only.
   */
  static final boolean saveNotificationRuleForUser$UPDATES = true;
  static final boolean notify$UPDATES = true;
  static final boolean getApplicationsPaging$UPDATES = false;
  static final boolean getNotificationCustomAttributesPaging$UPDATES = false;
  static final boolean getMediaPaging$UPDATES = false;
  static final boolean getMediaForTypePaging$UPDATES = false;
  static final boolean getTypePrefsForUserPaging$UPDATES = false;
  /**
   * getApplicationName and getWorkspace are also declared in AdministrationService, with the same
   * false flags.
   */
  static final boolean getApplicationName$UPDATES = false;
  static final boolean getWorkspace$UPDATES = false;
  /**
   * The default format pair follows the usual split: getter false, setter true.
   */
  static final boolean getDefaultFormat$UPDATES = false;
  static final boolean setDefaultFormat$UPDATES = true;
  
  /**
   * Returns an array of <TT>Application</TT> objects that represent
   * the various applications that make up the Spin ecosystem.
   * 
   * <p>
   * An example of an application would be the Contact Manager.
   * 
   * @return an array of <TT>Application</TT> objects
   */
  @Deprecated
  Application[] getApplications(); 
  
  /**
   * Returns an array of <TT>Attribute</TT> objects that represent
   * the various fields that can be sent down to a device.  These
   * attributes do not necessarily represent a field on a page,
   * rather they are customized for mobile devices to avoid having
   * to use the page in order to notify the user.
   * 
   * <p>
   * For example, for a Contact Alert, the name and phone number
   * attributes may include various fields such as contact name,
   * address, phone number, etc.  These are configurable by the
   * general groups and dependent on the application configurations
   * as well. 
   * 
   * @return an array of <TT>Attribute</TT> objects
   */
  @Deprecated
  Attribute[] getNotificationCustomAttributes(int mediaId);
  
  /**
   * Returns an array of <TT>Medium</TT> objects that represent
   * the various mediums available for notifying the end user 
   * 
   * <p>
   * An example of a medium would be send notifications via E-Mail, 
   * IM, or a browser widget.
   *
   * @return an array of <TT>Medium</TT> objects
   */
  @Deprecated
  Medium[] getMedia(); 
  
  /**
   * Returns an array of <TT>Medium</TT> objects that represent
   * the various mediums available for notifying the end user for
   * a particular group.
   * 
   * <p>
   * An example of a medium would be send notifications via E-Mail, 
   * IM, or a browser widget.
   * <p>
   * An example of a group would be ACME or Sales or Educators. 
   * @param groupId group Id
   * @return an array of <TT>Medium</TT> objects
   */
  @Deprecated
  Medium[] getMediaForType(int groupId); 
  
  /**
   * Returns an array of <TT>NotificationRule</TT> objects for 
   * the specified notification type.
   * 
   * <p>
   * A notification type would be something like, "New contact alert".
   * 
   * @param username
   * @param notificationType the notification type
   * @param mediumType
   * @return an array of <TT>NotificationRule</TT> objects
   */
  @Deprecated
  NotificationRule[] getTypePrefsForUser(String username, int notificationType, int mediumType);
  
  /**
   * Saves a list of notification preferences for the specific user and 
   * for the specific notification type.
   * 
   * <p>
   * Each list of notification preferences contains all the automatically
   * enabled medium/format combinations.
   * 
   * @param username
   * @param notificationType
   * @param mediumTypes
   * @param mediumFormats
   * @param mediumTypeStatuses
   */
  void saveNotificationRuleForUser(String username, int notificationType, int[] mediumTypes,
      String[] mediumFormats,String[] mediumTypeStatuses);

  /**
   * Sends a notification to a user or set of users using the <TT>complexType</TT>.
   * 
   * <p>
   * The <TT>complexType</TT> corresponds to the data objects defined in the Appian system
   * (<TT>Contact</TT>, <TT>Staff</TT>, ...).
   * 
   * @param recipients A list of user names
   * @param recipientIds A list of user IDs corresponding to names (optimal)
   * @param complexType The name of the data object defined in the system
   * @param complexTypeId The ID of the data object corresponding to the type
   * @param expressionContext A context to pass data back to server (i.e. context id)
   * @throws InvalidNotificationTypeException
   */
  @Deprecated
  void notify(String[] recipients,Long[] recipientIds,String complexType,String complexTypeId,Map expressionContext)
    throws InvalidNotificationTypeException;
  
  /**
   * Returns an array of <TT>Application</TT> objects that represent
   * the various applications that make up the Spin ecosystem.
   * 
   * <p>
   * An example of an application would be the Contact Manager.
   * 
   * @param pagingType
   * @param startIndex
   * @return resultPage containing the returned page info 
   */
  ResultPage getApplicationsPaging(int pagingType, int startIndex, Integer sortField, Integer sortOrder); 
  
  /**
   * Returns an array of <TT>Attribute</TT> objects that represent
   * the various fields that can be sent down to a device.  These
   * attributes do not necessarily represent a field on a page,
   * rather they are customized for mobile devices to avoid having
   * to use the page in order to notify the user.
   * 
   * <p>
   * For example, for a Contact Alert, the name and phone number
   * attributes may include various fields such as contact name,
   * address, phone number, etc.  These are configurable by the
   * general groups and dependent on the application configurations
   * as well. 
   * 
   * @param mediaType
   * @param pagingType
   * @param startIndex
   * @return resultPage containing the returned page info
   */
  ResultPage getNotificationCustomAttributesPaging(int mediaType, int pagingType, int startIndex, Integer sortField, Integer sortOrder);
  
  /**
   * Returns an array of <TT>Medium</TT> objects that represent
   * the various mediums available for notifying the end user 
   * 
   * <p>
   * An example of a medium would be send notifications via E-Mail, 
   * IM, or a browser widget.
   * @param pagingType
   * @param startIndex
   * @return resultPage containing the returned page info
   */
  ResultPage getMediaPaging(int pagingType, int startIndex, Integer sortField, Integer sortOrder); 
  
  /**
   * Returns an array of <TT>Medium</TT> objects that represent
   * the various mediums available for notifying the end user for
   * a particular group.
   * 
   * <p>
   * An example of a medium would be send notifications via E-Mail, 
   * IM, or a browser widget.
   * <p>
   * An example of a group would be ACME or Sales or Educators. 
   * @param groupId group Id
   * @param pagingType
   * @param startIndex
   * @return resultPage containing the returned page info
   */
  ResultPage getMediaForTypePaging(int groupId, int pagingType, int startIndex, Integer sortField, Integer sortOrder);
  
  /**
   * Returns an array of <TT>NotificationRule</TT> objects for 
   * the specified notification type.
   * 
   * <p>
   * A notification type would be something like, "New contact alert".
   * 
   * @param username
   * @param notificationType
   * @param mediumType
   * @param pagingType
   * @param startIndex
   * @return resultPage containing the returned page info
   */
  ResultPage getTypePrefsForUserPaging(String username, int notificationType, int mediumType, int pagingType, int startIndex, Integer sortField, Integer sortOrder);

  /**
   * Returns the name of the application in this workspace
   *
   * @return the workspace name
   */
  String getApplicationName();

  /**
   * Retrieves the settings from the database for the specified workspace
   * <p>
   * Retrieve the workspace settings which comprise the following items: name |
   * loadtestusers | usersuffix | publicrole
   *
   * @return An array of all the essential properties related to the current
   *         workspace
   */
  public String[] getWorkspace();

  /**
   * Declares InvalidParameterException from java.security, not IllegalArgumentException, and
   * NullPointerException for its only argument.
   */
  @Deprecated
  String getDefaultFormat(String mediumName)
          throws InvalidParameterException, NullPointerException;

  /**
   * The format comes first and the medium name second. Both are Strings, so swapping them still
   * compiles.
   */
  @Deprecated
  void setDefaultFormat(String defaultFormat, String mediumName)
          throws InvalidParameterException, NullPointerException;
}
