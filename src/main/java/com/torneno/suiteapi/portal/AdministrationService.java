package com.torneno.suiteapi.portal;

import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidAnonymousUserException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.portal.portlets.wsrp.consumer.DuplicateWSRPProducerURLException;
import com.torneno.suiteapi.portal.portlets.wsrp.consumer.InvalidWSRPProducerException;
import com.torneno.suiteapi.portal.portlets.wsrp.consumer.InvalidWSRPProducerURLException;
import com.torneno.suiteapi.portal.portlets.wsrp.consumer.PersistedWSRPProducer;

/**
 * <p>
 * This is the Administration Service. It provides functionality used for various administrative tasks within the portal.
 * </p>
 *
 */
public interface AdministrationService extends ContextSensitiveService {

  /**
   * Each flag is paired with a method of this interface by name alone. True marks a method that
   * changes stored state and false one that only reads. A new or renamed method needs a flag with
   * exactly the same prefix.
   */
  static final boolean registerPortletType$UPDATES = true;
  static final boolean registerPortletTypes$UPDATES = true;
  static final boolean getPortletType$UPDATES = false;
  static final boolean getPortletTypes$UPDATES = false;
  static final boolean getPortletTypesPaging$UPDATES = false;
  static final boolean getMultiplePortletTypes$UPDATES = false;
  static final boolean findPortletTypes$UPDATES = false;
  static final boolean findPortletTypesPaging$UPDATES = false;
  /**
   * Changing a portlet type's state counts as an update. The lookups and finds above do not.
   */
  static final boolean updatePortletTypeState$UPDATES = true;
  static final boolean updatePortletTypesState$UPDATES = true;
  /**
   * Registering a producer writes. The three producer lookups that follow are read-only.
   */
  static final boolean registerWSRPProducer$UPDATES = true;
  static final boolean getWSRPProducersPaging$UPDATES = false;
  static final boolean getWSRPProducer$UPDATES = false;
  static final boolean getWSRPProducers$UPDATES = false;
  static final boolean getWSRPProducerFromURL$UPDATES = false;
  /**
   * Group deletion notices change stored administrator group lists, so both the single and array
   * forms are flagged as updates.
   */
  static final boolean notifyGroupDeletion$UPDATES = true;
  static final boolean notifyGroupsDeletion$UPDATES = true;
  static final boolean setAdministratorGroup$UPDATES = true;
  /**
   * Still flagged as an update although the method is deprecated.
   */
  static final boolean activateUserSession$UPDATES = true;
  static final boolean notifyUserCreation$UPDATES = true;
  static final boolean notifyUsersCreation$UPDATES = true;
  static final boolean getApplicationName$UPDATES = false;
  static final boolean getWorkspace$UPDATES = false;
  /**
   * Checking membership only reads, unlike the other methods here that take group ids.
   */
  static final boolean validateGroupMembership$UPDATES = false;
  /**
   * All three username steps are updates. Per their Javadoc, commit and rollback finish or undo
   * what updateUsernames changed.
   */
  static final boolean updateUsernames$UPDATES = true;
  static final boolean commitUpdateUsernames$UPDATES = true;
  static final boolean rollbackUpdateUsernames$UPDATES = true;
  /**
   * Reloading properties is marked as an update, while validate only reads.
   */
  static final boolean reloadProperties$UPDATES = true;
  static final boolean validate$UPDATES = false;
  /**
   * These site settings flags match those of the same methods in GlobalizationService: getters
   * false, setters true.
   */
  static final boolean getSiteLocaleSettings$UPDATES = false;
  static final boolean setSiteLocaleSettings$UPDATES = true;
  static final boolean getSiteTimeZoneSettings$UPDATES = false;
  static final boolean setSiteTimeZoneSettings$UPDATES = true;
  static final boolean getSiteCalendarSettings$UPDATES = false;
  static final boolean setSiteCalendarSettings$UPDATES = true;
  /**
   * Looking up a system page id is read-only.
   */
  static final boolean getSystemPageId$UPDATES = false;

  /**
   * Registers one portlet type. The array form below does the same for several types in one call.
   */
  void registerPortletType(PortletType portletType);

  /**
   * Batch form of registerPortletType, and flagged as an update like it.
   */
  void registerPortletTypes(PortletType[] portletTypes);

  /**
   * Returns a <TT>PortletType</TT> by name.
   * @param name Unique name of the portlet type.
   * @throws InvalidPortletTypeDefinitionException If the portlet is no longer available.
   */
  PortletType getPortletType(String name) throws InvalidPortletTypeDefinitionException;

  /**
   * Returns an array of <TT>PortletType</TT>s.
   * @deprecated Use {@link #getPortletTypesPaging}
   */
  @Deprecated
  PortletType[] getPortletTypes();

  /**
   * Returns a page of <TT>PortletType</TT>s.
   */
  ResultPage getPortletTypesPaging(int pagingType, int startIndex, Integer sortField, Integer sortOrder);

  /**
   * Declares NullPointerException for a null argument and InvalidPortletTypeDefinitionException
   * for an unavailable type, as getPortletType does for one name.
   */
  @Deprecated
  PortletType[] getMultiplePortletTypes(String[] names) throws NullPointerException, InvalidPortletTypeDefinitionException;

  // This method gets an array of <TT>PortletType</TT>s filtered by status and/or name
  @Deprecated
  PortletType[] findPortletTypes(String name, String status) throws NullPointerException,InvalidPortletTypeStateFilterException;

  // returns a page of <TT>PortletType</TT>s filtered by state and or name,
  ResultPage findPortletTypesPaging(String name, String status, int pagingType, int startIndex, Integer sortField, Integer sortOrder) throws NullPointerException,InvalidPortletTypeStateFilterException;

  // This method permits system adminstrators to update the status of a single portlet
  void updatePortletTypeState(String name, String status) throws NullPointerException, InvalidPortletTypeDefinitionException, InvalidPortletTypeStateException;


  /**
   * One status is applied to every name in the array. It declares the same three exceptions as the
   * single-name form.
   */
  void updatePortletTypesState(String[] names, String status) throws NullPointerException, InvalidPortletTypeDefinitionException, InvalidPortletTypeStateException;


  // This method should be used for registering all new WSRP Producers
  Long registerWSRPProducer(PersistedWSRPProducer wsrpProducer) throws DuplicateWSRPProducerURLException, InvalidWSRPProducerException, NullPointerException;


  // This method returns persisted WSRP Producers
  ResultPage getWSRPProducersPaging(int pagingType, int startIndex, Integer sortField, Integer sortOrder);


  // This methods gets a WSRP Producer by id
  PersistedWSRPProducer getWSRPProducer(Long id) throws InvalidWSRPProducerException, NullPointerException;


  // This methods gets multiple WSRP Producers by a list of ids
  PersistedWSRPProducer[] getWSRPProducers(Long[] ids) throws InvalidWSRPProducerException, NullPointerException;


  // This method should be used to get the WSRP producer that belongs to a given URL
  PersistedWSRPProducer getWSRPProducerFromURL(String producerURL) throws InvalidWSRPProducerURLException, NullPointerException;

  /**
   * Used by the Group service to notify the AdministrationService of a group deletion so the Group can be removed from
   * any list of Administrator Group IDs.
   *
   * @param groupId the GroupID of the deleted group.
   * @throws NullPointerException
   * @throws PrivilegeException if the user lacks the necessary privileges.
   */
  void notifyGroupDeletion(Long groupId) throws NullPointerException, PrivilegeException;

  /**
   * Used by the Group service to notify the AdministrationService of a group deletion so the Group can be removed from
   * any list of Administrator Group IDs.
   *
   * @param groupIds the GroupIDs of the deleted groups.
   * @throws PrivilegeException if the user lacks the necessary privileges.
   * @throws NullPointerException
   */
  void notifyGroupsDeletion(Long[] groupIds) throws PrivilegeException, NullPointerException;

  /**
   * Sets the ID of the group which is specific to the Administration privilege of the currently logged in user
   *
   * @param groupId the GroupID of the administrator group.
   * @throws NullPointerException
   */
  void setAdministratorGroup(Long groupId) throws NullPointerException;


  /**
   * Activate a user's session.
   *
   * @param sessionIds the session IDs of the user sessions to be activated
   * @param userIds the ids of the users to whom the sessions belong
   */
	@Deprecated
	Void activateUserSession(Long[] sessionIds, Long[] userIds)
			throws InvalidAnonymousUserException, InvalidUserException,
			NullPointerException;

  /**
   * Notifies the AdministrationService of a user creation.
   *
   * @param userId the id of the created user
   * @throws NullPointerException
   */
  void notifyUserCreation(String userId) throws NullPointerException;

  /**
   * Batch form of notifyUserCreation. User ids are Strings here, unlike the Long ids used for
   * groups and sessions.
   */
  void notifyUsersCreation(String[] userIds) throws NullPointerException;

  /**
   * Deprecated with no replacement named in this interface. It only reads.
   */
  @Deprecated
  String getApplicationName();

  /**
   * Returns an array of workspace values. It is deprecated and only reads.
   */
  @Deprecated
  String[] getWorkspace();


  /**
   * Validate group membership for requested group id's and a user id
   */
  @Deprecated
  boolean validateGroupMembership(Long[] groupIds, Long user) throws InvalidAnonymousUserException, InvalidUserException ;

  /**
   * @param oldUserNames Given a list of old usernames, look them up and them replace with the {@code newUserNames}.
   * @param newUserNames The usernames replacing the {@code oldUserNames}.
   * @param numberOfUsers about to be updated
   */
  void updateUsernames(String[] oldUserNames,String[] newUserNames, long numberOfUsers)
          throws IllegalArgumentException, PrivilegeException, DuplicateNameException;

  /**
   * Commits the changes made when updating the usernames to done by AdministrationService#updateUsernames
   */
  void commitUpdateUsernames();

  /**
   * Undo any changes made when updating the usernames performed by AdministrationService#updateUsernames
   */
  void rollbackUpdateUsernames();

  /**
   * Forces the properties to be reloaded.
   */
  @Deprecated
  void reloadProperties();

  /**
   * Attempts to validate portal security configuration.
   *
   * @return the result of the validation
   */
  @Deprecated
  String validate();

  /**
   * Retrieves the current locale settings of the deployment.
   *
   * @return The current locale settings
   */
  SiteLocaleSettings getSiteLocaleSettings();

  /**
   * Saves the locale settings of the site.
   *
   * @param siteLocalSettings    Site locale settings for this deployment of Appian
   *
   * @throws PrivilegeException    This method can only be executed by a System Administrator.
   */
  void setSiteLocaleSettings(SiteLocaleSettings siteLocalSettings) throws PrivilegeException;

  /**
   * Retrieves the current time zone settings of the deployment.
   *
   * @return The current time zone settings
   */
  SiteTimeZoneSettings getSiteTimeZoneSettings();

  /**
   * Sets the current time zone settings of the deployment.
   * @param timeZoneSettings    The new time zone settings
   */
  void setSiteTimeZoneSettings(SiteTimeZoneSettings timeZoneSettings);

  /**
   * Retrieves the current calendar settings of the deployment.
   *
   * @return The current calendar settings
   */
  SiteCalendarSettings getSiteCalendarSettings();

  /**
   * Sets the current calendar settings of the deployment.
   * @param calendarSettings    The new calendar settings
   */
  void setSiteCalendarSettings(SiteCalendarSettings calendarSettings);

  /**
   * Gets the page id of a system page
   *
   * @param uuid the uuid of the page
   */
  Long getSystemPageId(@ConvertWith(UuidParameterConverter.class) String uuid);
}
