package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.SuggestParam;
import com.torneno.suiteapi.common.exceptions.InvalidCommunityException;
import com.torneno.suiteapi.common.exceptions.InvalidDataFormatException;
import com.torneno.suiteapi.common.exceptions.InvalidDocumentException;
import com.torneno.suiteapi.common.exceptions.InvalidKnowledgeCenterException;
import com.torneno.suiteapi.common.exceptions.InvalidOperationException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.NotEmptyException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.RecursiveRelationshipException;

/**
 * Service for management of Communities
 * @deprecated
 */
@Deprecated
public interface CommunityService extends ContextSensitiveService {

  /**
   * Flags follow the method$UPDATES pattern. Create, update, delete, reactivate, favorites,
   * featured-document and role-map writes are true; every get, is, can and suggest lookup is
   * false.
   */
  public static final boolean createCommunity$UPDATES = true;
  /**
   * The array form of each write shares the true value of its single-item form.
   */
  public static final boolean createCommunities$UPDATES = true;
  public static final boolean deleteCommunity$UPDATES = true;
  public static final boolean getCommunity$UPDATES = false;
  /**
   * Each deprecated array getter and its Paging replacement are both false. The Paging form adds
   * startIndex, pageSize, sortColumn and sortOrder.
   */
  public static final boolean getCommunities$UPDATES = false;
  /**
   * Paging flags are separate from the non-paging ones, so removing a deprecated getter leaves its
   * Paging flag in use.
   */
  public static final boolean getCommunitiesPaging$UPDATES = false;
  public static final boolean getCommunitiesForUser$UPDATES = false;
  public static final boolean getCommunitiesForUserPaging$UPDATES = false;
  public static final boolean getAdministratableCommunitiesForUser$UPDATES = false;
  public static final boolean getAdministratableCommunitiesForUserPaging$UPDATES = false;
  public static final boolean getRootCommunities$UPDATES = false;
  public static final boolean getRootCommunitiesPaging$UPDATES = false;
  public static final boolean updateCommunity$UPDATES = true;
  public static final boolean updateCommunities$UPDATES = true;
  /**
   * Inactive communities are the DISABLED ones. Reading them is false, while reactivateCommunity
   * below is true.
   */
  public static final boolean getInactiveCommunities$UPDATES = false;
  public static final boolean getInactiveCommunitiesPaging$UPDATES = false;
  public static final boolean getChildCommunities$UPDATES = false;
  public static final boolean getChildCommunitiesPaging$UPDATES = false;
  public static final boolean getChildKnowledgeCenters$UPDATES = false;
  public static final boolean getChildKnowledgeCentersPaging$UPDATES = false;
  /**
   * isCommunityEmpty only reads category placement, so it is false.
   */
  public static final boolean isCommunityEmpty$UPDATES = false;
  public static final boolean getFavoriteCommunities$UPDATES = false;
  public static final boolean getFavoriteCommunitiesPaging$UPDATES = false;
  /**
   * Favorites changes are writes for the current user, so add and remove, in both single and batch
   * form, are all true.
   */
  public static final boolean addCommunityToFavorites$UPDATES = true;
  public static final boolean addCommunitiesToFavorites$UPDATES = true;
  public static final boolean removeCommunityFromFavorites$UPDATES = true;
  public static final boolean removeCommunitiesFromFavorites$UPDATES = true;
  /**
   * getFullTree and its Paging form only read the tree of communities visible to the user.
   */
  public static final boolean getFullTree$UPDATES = false;
  public static final boolean getFullTreePaging$UPDATES = false;
  /**
   * setRoleMapForCommunity writes even when given an empty roles collection, which replaces the
   * map with a default. A null map leaves the old one unchanged.
   */
  public static final boolean setRoleMapForCommunity$UPDATES = true;
  public static final boolean getRoleMapForCommunity$UPDATES = false;
  /**
   * All eight featured-document getters, with or without ForUser and TopLevel, are read-only.
   */
  public static final boolean getFeaturedDocumentsForCommunity$UPDATES = false;
  public static final boolean getFeaturedDocumentsForCommunityPaging$UPDATES = false;
  public static final boolean getFeaturedDocumentsForCommunityForUser$UPDATES = false;
  public static final boolean getFeaturedDocumentsForCommunityForUserPaging$UPDATES = false;
  public static final boolean getFeaturedDocumentsForTopLevelCommunity$UPDATES = false;
  public static final boolean getFeaturedDocumentsForTopLevelCommunityPaging$UPDATES = false;
  public static final boolean getFeaturedDocumentsForTopLevelCommunityForUser$UPDATES = false;
  public static final boolean getFeaturedDocumentsForTopLevelCommunityForUserPaging$UPDATES = false;
  /**
   * setFeaturedDocumentsForCommunity replaces the whole featured list, and a null array clears it.
   * A document the user may not publish fails on its own while the rest are still set.
   */
  public static final boolean setFeaturedDocumentForCommunity$UPDATES = true;
  public static final boolean setFeaturedDocumentsForCommunity$UPDATES = true;
  /**
   * Removal flags are true in both forms. The array form needs at least one id.
   */
  public static final boolean removeFeaturedDocumentFromCommunity$UPDATES = true;
  public static final boolean removeFeaturedDocumentsFromCommunity$UPDATES = true;
  /**
   * The inherited administrator lookups return usernames and group ids respectively and are
   * read-only.
   */
  public static final boolean getInheritedAdministrators$UPDATES = false;
  public static final boolean getInheritedAdministratorGroups$UPDATES = false;
  /**
   * Reactivation changes a community's state, so its flag is true.
   */
  public static final boolean reactivateCommunity$UPDATES = true;
  /**
   * Both administrate checks are read-only booleans.
   */
  public static final boolean canUserAdministrateCommunity$UPDATES = false;
  public static final boolean canGroupAdministrateCommunity$UPDATES = false;
  /**
   * This is false, like the other read-only lookups.
   */
  public static final boolean getVisibleChildrenOfCommunity = false;
  /**
   * getCommunitiesList returns an unpaged ResultList and is read-only.
   */
  public static final boolean getCommunitiesList$UPDATES = false;
  /**
   * get/setSystemCommunityId are deprecated and unused per their Javadoc. The setter still keeps
   * its true flag.
   */
  public static final boolean getSystemCommunityId$UPDATES = false;
  public static final boolean setSystemCommunityId$UPDATES = true;
  /**
   * One flag serves both suggest overloads, since the flag name carries no parameter types.
   */
  public static final boolean suggest$UPDATES = false;
  /**
   * The four id-mapping lookups are read-only. The array forms omit invalid ids, so their results
   * can be shorter than the input and need not line up with it by position.
   */
  public static final boolean getContentIdForCommunityId$UPDATES = false;
  public static final boolean getContentIdsForCommunityIds$UPDATES = false;
  public static final boolean getCommunityIdForContentId$UPDATES = false;
  public static final boolean getCommunityIdsForContentIds$UPDATES = false;
  /**
   * The access-level lookups are read-only and return the highest level the user holds, as ints.
   */
  public static final boolean getAccessLevelForCommunity$UPDATES = false;
  public static final boolean getAccessLevelForCommunities$UPDATES = false;
  /**
   * Creates a new community
   * @param community An object representing the data of the community being created.
   * @return The id of the community being created.
   */
  public Long createCommunity(Community community) throws InvalidUserException, InvalidCommunityException;
  /**
   * Creates multiple new communities.
   * @param communities An array of communities being created.
   * @return An array of the ids of the communities being created.
   */
  public Long[] createCommunities(Community[] communities) throws InvalidUserException, InvalidCommunityException;
  /**
   * Deletes the specified community.
   * @param communityId The id of the community being deleted.
   */
  public void deleteCommunity(Long communityId) throws InvalidCommunityException, NotEmptyException;
  /**
   * Retrieves information for the specified community.
   * @param communityId The id of the community to retrieve the information for.
   * @return A Community object containing the data for the specified community.
   */
  public Community getCommunity(Long communityId) throws InvalidCommunityException;
  /**
   * Retrieves information for multiple communities.
   * @param communitiesId An array of ids of the communities to retrieve the information for.
   * @return An array of Community objects.
   * @deprecated Use {@link #getCommunitiesPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Community[] getCommunities(Long[] communitiesId) throws InvalidCommunityException;
  /**
   * Retrieves information for multiple communities with a paging interface.
   * @param communitiesId An array of ids of the communities to retrieve the information for.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested communities.
   */
  public ResultPage getCommunitiesPaging(Long[] communitiesId, int startIndex, int pageSize,
                                         Integer sortColumn, Integer sortOrder)throws InvalidCommunityException;
  /**
   * Retrieves a list of communities that the current user is a member or administrator of.
   * @return Community[] containing the results
   * @deprecated Use {@link #getCommunitiesForUserPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Community[] getCommunitiesForUser()throws InvalidUserException, InvalidCommunityException;
  /**
   * Retrieves a list of communities that the current user is a member or administrator of with a paging interface.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested communities.
   */
  public ResultPage getCommunitiesForUserPaging(int startIndex, int pageSize, Integer sortColumn,
                                                Integer sortOrder)throws InvalidUserException, InvalidCommunityException;
  /**
   * Retrieves a list of communities that are administrated by the current user or the users memberships.
   * @return A Community[] with a collection of communities the user is able to administrate.
   * @deprecated Use {@link #getAdministratableCommunitiesForUserPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Community[] getAdministratableCommunitiesForUser()throws InvalidUserException, InvalidCommunityException;
  /**
   * Retrieves a list of communities that are administrated by the current user or the users memberships with a paging interface.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested communities.
   */
  public ResultPage getAdministratableCommunitiesForUserPaging(int startIndex, int pageSize, Integer sortColumn,
                                                           Integer sortOrder)throws InvalidUserException, InvalidCommunityException;
  /**
   * Retrieves all root or top level communities that the current user has administration permissions for or has a Collaborator level role within.
   * @return Community[] containing all root (top level) communities the current user administers
   * or is permissioned to have access to.
   * @deprecated Use {@link #getRootCommunitiesPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Community[] getRootCommunities() 
    throws InvalidUserException, InvalidKnowledgeCenterException, InvalidCommunityException;
  /**
   * Retrieves all root or top level communities that the current user has administration permissions for or has a Collaborator level role within with a paging interface.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested communities.
   */
  public ResultPage getRootCommunitiesPaging(int startIndex, int pageSize, Integer sortColumn,
                                                           Integer sortOrder) 
    throws InvalidUserException, InvalidKnowledgeCenterException, InvalidCommunityException;
  /**
   * Updates an existing community. The fields on the following field
   * on this object are the only ones that may be updated.
   * 	allowHeirarchialLinking
   * 	allowExternalLinking
   * 	allowStubbing
   * 	attachmentUpload
   * 	allowObjectTypes
   * 	userVisible
   * 	title
   * 	viewRoleMap
   * 	administratorRoleMap
   * 	membershipRoleMap
   * 	description
   * @param community An object representing the community being updated.
   */
  public void updateCommunity(Community community) 
  	throws InvalidCommunityException, RecursiveRelationshipException;
  /**
   * Updates multiple existing communities. The fields on the following field
   * on this object are the only ones that may be updated.
   * 	allowHeirarchialLinking
   * 	allowExternalLinking
   * 	allowStubbing
   * 	attachmentUpload
   * 	allowObjectTypes
   * 	userVisible
   * 	title
   * 	viewRoleMap
   * 	administratorRoleMap
   * 	membershipRoleMap
   * 	description
   * @param communities An array containing an object representing the communities being updated.
   */
  public void updateCommunities(Community[] communities) 
  	throws InvalidCommunityException, RecursiveRelationshipException;
  /**
   * Retrieves all inactive (DISABLED) communities.
   * @deprecated Use {@link #getInactiveCommunitiesPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Community[] getInactiveCommunities();
  /**
   * Retrieves all inactive (DISABLED) communities with a paging interface.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested communities.
   */
  public ResultPage getInactiveCommunitiesPaging(int startIndex, int pageSize, Integer sortColumn,
                                                 Integer sortOrder);
  /**
   * Retrieves a collection of communities contained within the specified community. If the communityId is null it retrieves a collection of root communities.
   * @param communityId The id of the community to retrieve all inner communities of.
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A collection of communities the contained within the specified community
   * @deprecated Use {@link #getChildCommunitiesPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Community[] getChildCommunities(Long communityId, Integer sortColumn, String sortOrder)
    throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException;
  /**
   * Retrieves a collection of communities contained within the specified community with a paging interface. If the communityId is null it retrieves a collection of root communities.
   * @param communityId The id of the community to retrieve all inner communities of.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested communities.
   */
  public ResultPage getChildCommunitiesPaging(Long communityId, int startIndex, int pageSize, Integer sortColumn,
                                                 Integer sortOrder)
  throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException;
  /**
   * Retrieves a collection of knowledge centers contained within a specified community. 
   * @param communityId The id of the community to retrieve all inner knowledge centers of.
   * @param sortColumn The column to sort the results on. (May use KnowledgeCenterSortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A collection of knowledge centers the contained within the specified community
   * @deprecated Use {@link #getChildKnowledgeCentersPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public KnowledgeCenter[] getChildKnowledgeCenters(Long communityId, Integer sortColumn, String sortOrder)
    throws InvalidUserException, InvalidKnowledgeCenterException, InvalidCommunityException;
  /**
   * Retrieves a collection of knowledge centers contained within a specified community with a paging interface. 
   * @param communityId The id of the community to retrieve all inner knowledge centers of.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use KnowledgeCenterSortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested knowledge centers.
   */
  public ResultPage getChildKnowledgeCentersPaging(Long communityId, int startIndex, int pageSize, Integer sortColumn,
                                                   Integer sortOrder)
  throws InvalidUserException, InvalidKnowledgeCenterException, InvalidCommunityException;
  /**
   * Determines if the specified community object is contained within any categories other than the System category.
   * @param communityId The id of the community to check whether it is placed within any categories other than the System category.
   * @return A Boolean that indicates whether the specified community object is associated with any categories other than the System category. 
   * Returns True if the specified community object is not associated with any categories other than the System category; otherwise, returns False.
   */
  public boolean isCommunityEmpty(Long communityId) throws InvalidCommunityException;
  
  /**
   * Returns all of the favorites communities for the current user.
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return An array of Community objects the user has in the favorites group.
   * @deprecated Use {@link #getFavoriteCommunitiesPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Community[] getFavoriteCommunities(Integer sortColumn, String sortOrder)
  throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException;
  /**
   * Returns all of the favorites communities for the current user with a paging interface.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested communities.
   */
  public ResultPage getFavoriteCommunitiesPaging(int startIndex, int pageSize, Integer sortColumn, Integer sortOrder)
  throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException;
  /**
   * Adds a single community to the current user's favorite communities
   * @param communityId The id of the community to add.
   */
  public void addCommunityToFavorites(Long communityId) 
  throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException;
  /**
   * Adds multiple communities to the current user's favorite communities
   * @param communityIds An array of ids of communities to add.
   */
  public void addCommunitiesToFavorites(Long[] communityIds) 
  throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException,
    InvalidDataFormatException;
  /**
   * Removes the specified community from the current user's favorites group.
   * @param communityId The community id to remove from the current user's favorites group.
   */
  public void removeCommunityFromFavorites(Long communityId) 
  throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException;
  /**
   * Removes the specified communities from the current user's favorites group.
   * @param communityIds An array of community ids to remove from the current user's favorites group.
   */
  public void removeCommunitiesFromFavorites(Long[] communityIds) 
  throws InvalidUserException, InvalidCommunityException, InvalidKnowledgeCenterException,
    InvalidDataFormatException;
  /**
   * Get a mapping of each "featured" (AKA 'top-level') community, 
   * and the 'subordinate' communities which reside beneath them
   * in the hierarchy. Only the ones that are 
   * visible to the user are included.
   * @return MenuTree containing the results
   */
  public MenuTree[] getFullTree() 
  throws InvalidUserException, InvalidKnowledgeCenterException;
  /**
   * Get a mapping of each "featured" (AKA 'top-level') community, 
   * and the 'subordinate' communities which reside beneath them
   * in the hierarchy. Only the ones that are 
   * visible to the user are included. This function uses a paging interface.
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn 0 is for sorting on the featured community, otherwise sorts on subordinate communities.  (-1 is invalid).
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the requested MenuTree objects
   */
  public ResultPage getFullTreePaging(int startIndex, int pageSize, Integer sortColumn, Integer sortOrder) 
    throws InvalidUserException, InvalidKnowledgeCenterException;    
  /**
   * Sets the user/group role maps used for roles within the specified community.
   * RoleMaps are used to quickly identify which groups or users have specified permissions on individual resources.
   * These roles include Collaborator and Supervisor.
   * @param communityId The id of the community to set the role for
   * @param newRoleMap The CollaborationRoleMap for supervisor privileges for knowledge center objects.<br/>
   * If this parameter is null the old RoleMap for that role is not changed<br/>
   * If this parameter's roles property is an empty Collection the old RoleMap is replaced with a default RoleMap
   */
  public void setRoleMapForCommunity(Long communityId, CollaborationRoleMap newRoleMap)
  throws InvalidUserException, InvalidCommunityException, PrivilegeException;
  /**
   * Returns the user/group role maps used for roles within the specified community.
   * RoleMaps are used to quickly identify which groups or users have specified permissions on individual resources.
   * These roles include Collaborator and Supervisor.
   * @param communityId The id of the community to get the role map for.
   * @return The role map for the specified community.
   */
  public CollaborationRoleMap getRoleMapForCommunity(Long communityId);
  /**
   * Returns the featured document for the specified community.
   * @param communityId The id to retrieve the document ids
   * @return A Document array of objects referenced as featured through the specified community
   * @deprecated Use {@link #getFeaturedDocumentsForCommunityPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Document[] getFeaturedDocumentsForCommunity(Long communityId)
  	throws InvalidCommunityException, InvalidDocumentException,
  	PrivilegeException;
  /**
   * Returns the featured document for the specified community with a paging interface.
   * @param communityId The id to retrieve the document ids
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use DocumentSortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the documents that are being featured on a specific community.
   */
  public ResultPage getFeaturedDocumentsForCommunityPaging(Long communityId, int startIndex, int pageSize, Integer sortColumn,
                                                        Integer sortOrder)
  throws InvalidCommunityException, InvalidDocumentException;
  /**
   * Returns the featured document for the specified community and verifies that the user has at least read access on the document. If the user has no access the document will be 'obfuscated'.
   * @param communityId The id to retrieve the document ids
   * @return A Document array of objects referenced as featured through the specified community
   * @deprecated Use {@link #getFeaturedDocumentsForCommunityForUserPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Document[] getFeaturedDocumentsForCommunityForUser(Long communityId)
  	throws InvalidUserException, InvalidCommunityException,
  	InvalidDocumentException;
  /**
   * Returns the featured document for the specified community (with a paging interface) and verifies that the user has at least read access on the document. If the user has no access the document will be 'obfuscated'.
   * @param communityId The id to retrieve the document ids
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use DocumentSortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the documents that are being featured on a specific community.
   */
  public ResultPage getFeaturedDocumentsForCommunityForUserPaging(Long communityId,  int startIndex, int pageSize, Integer sortColumn, 
                                                                  Integer sortOrder)
  throws InvalidUserException, InvalidCommunityException,
  	InvalidDocumentException;
  /**
   * Returns the featured document for the specified community and that community's top-level ancestor community.
   * @param communityId The id to retrieve the document ids
   * @return A Document array of objects referenced as featured through the specified community
   * @deprecated Use {@link #getFeaturedDocumentsForTopLevelCommunityPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Document[] getFeaturedDocumentsForTopLevelCommunity(Long communityId)
  	throws InvalidCommunityException, InvalidDocumentException;
  /**
   * Returns the featured document for the specified community and that community's top-level ancestor community with a paging interface.
   * @param communityId The id to retrieve the document ids
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use DocumentSortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the documents that are being featured on a specific community.
   */
  public ResultPage getFeaturedDocumentsForTopLevelCommunityPaging(Long communityId, int startIndex, int pageSize, Integer sortColumn,
                                                               Integer sortOrder)
  throws InvalidCommunityException, InvalidDocumentException;
  /**
   * Returns the featured document for the specified community and that community's top-level ancestor community.
   * 	and verifies that the user has at least read access on the document.
   * If the user has no access the document will be 'obfuscated'.
   * @param communityId The id of the community to retrieve the featured document for
   * @return A Document array of objects referenced as featured through 
   * 	the specified community and it's top-level ancestor community.
   * @deprecated Use {@link #getFeaturedDocumentsForTopLevelCommunityForUserPaging} instead. This method is deprecated and will be removed in a future version of this API.
   */
  @Deprecated
  public Document[] getFeaturedDocumentsForTopLevelCommunityForUser(Long communityId)
  	throws InvalidUserException, InvalidCommunityException, 
  	InvalidDocumentException;

  /**
   * Returns the featured document for the specified community and that community's top-level ancestor community.
   * 	and verifies that the user has at least read access on the document.
   * If the user has no access the document will be 'obfuscated'. (With a paging interface)
   * @param communityId The id of the community to retrieve the featured document for
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return. 
   * @param sortColumn The column to sort the results on. (May use DocumentSortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the documents that are being featured on a specific community.
   */
  public ResultPage getFeaturedDocumentsForTopLevelCommunityForUserPaging(Long communityId, int startIndex, int pageSize, 
                                                                          Integer sortColumn, Integer sortOrder)
  throws InvalidUserException, InvalidCommunityException,
  InvalidDocumentException;
  
  /**
   * Sets documents to be featured on a community overview page.
   * Any documents which are not shared with a community eventually 
   * are removed from that community's featured document list.
   * @param documentId The document to be featured
   */
  public void setFeaturedDocumentForCommunity(Long documentId)
  	throws InvalidCommunityException, InvalidDocumentException;
  /**
   * Sets documents to be featured on a community overview page.  This method will override the current list of featured documents.<br/>
   * If documentIds is null all documents currently featured will be removed<br/>
   * If the user does not have 'Publish' access to this document, an exception 
   * will be thrown and the document *that* failed will not be 
   * set. All others before and after will succeed!
   * @param documentIds Array of document ids to be featured
   */
  public void setFeaturedDocumentsForCommunity(Long[] documentIds)
  	throws InvalidCommunityException, InvalidDocumentException;
  /**
   * Removes the featured status of a document for the specified community.  If the community is null, all featured documents with the specified featured status will be removed.<br/>
   * @param documentId The document to remove from being featured within a specified community.
   */
  public void removeFeaturedDocumentFromCommunity(Long documentId)
  	throws InvalidDocumentException, InvalidCommunityException;
  /**
   * Removes the featured status of a documents for the specified community.<br/>
   * If communityId is null, all featured documents with the specified featured status will be removed.<br/>
   * documentIds parameter cannot be null, it must contain at least one document id (or a valid doc name).
   * @param documentIds An array of documents to remove from being featured within a specified community.
   */
  public void removeFeaturedDocumentsFromCommunity(Long[] documentIds)
  	throws InvalidDocumentException, InvalidCommunityException;
  /**
   * Retrieves the user ids that have administrator permissions explicitly or by group membership
   * for one or more specified communities.
   * @param communityId The id of the community
   * @return Returns an array of user usernames that are administrative for the specified community
   */
  public String[] getInheritedAdministrators(Long communityId)
  	throws InvalidCommunityException;
  /**
   * Retrieves the group ids that have administrator permissions explicitly or by group membership
   * for one or more specified communities.
   * @param communityId The id of the community
   * @return Returns an array of group ids assigned as administrators to the specified community
   */
  public Long[] getInheritedAdministratorGroups(Long communityId)
  	throws InvalidCommunityException;
  /**
   * Reactivates the specified community (if it is disabled).
   * @param communityId The id of the community to reactivate
   */
  public void reactivateCommunity(Long communityId) throws InvalidCommunityException, InvalidOperationException;
  /**
   * Determines whether or not a user can administrate the specified community.
   * @param communityId The id of the community to check administrative permissions of
   * @return True if the provided logged in user can administrate the specified community; False otherwise
   */
  public boolean canUserAdministrateCommunity(Long communityId) throws InvalidUserException, InvalidCommunityException;
  /**
   * Determines whether or not a group can administrate the specified community.
   * @param communityId The id of the community to check administrative permissions of
   * @param groupId The id of the group to check supervisory permissions for
   * @return True if the provided group can administrate the specified community; False otherwise
   */
  public boolean canGroupAdministrateCommunity(Long communityId, Long groupId) throws InvalidCommunityException;
  /**
   * Gets each of the child communities of the specified communities which the user has view permissions for.
   * @param communityIds An array of community ids to retrieve all child communities of.
   * @return An array containing an array of all valid, top level communities for parents.
   * @throws InvalidUserException If the user is not valid.
   */
  public Integer[] getVisibleChildrenOfCommunity(Long[] communityIds) throws InvalidUserException, InvalidKnowledgeCenterException, InvalidCommunityException;
  /**
   * A generic lookup API method to return a simple list (no paging) of 
   * communities given a List of ids
   * @param communityIds ids of communities
   * @return ResultList with the params mapped <id,[title + description]>
   */
  public ResultList getCommunitiesList(Long[] communityIds)
    throws InvalidUserException, InvalidDataFormatException;
  /**
   * A generic lookup API method to return a paged list of 
   * communities given a list of ids or a searchText value
   * which must define one or both of the values, the other 
   * can be an empty string.
   * @param searchText String to be used during the search function
   * @param startIndex The starting index of the first object to return.
   * @param pageSize The maximum number of objects to return.
   * @param sortColumn The column to sort the results on. (May use CommunitySortColumns)
   * @param sortOrder The order in which to sort. (May use SortOrders)
   * @return A result page containing all the communities that match searchText
   */
  public ResultPage searchCommunitiesPaging(String searchText, int startIndex, int pageSize, Integer sortColumn, 
                                                   Integer sortOrder)
    throws InvalidUserException, InvalidCommunityException;
  /**
   * Returns a community id for a specified system status
   * @param systemStatus The homepage status to return the id for
   * @return The community id of the community with the specified homepage ststus
   * @deprecated This method is unused and will be removed in a future version of this API.
   */
  @Deprecated 	
  public Long getSystemCommunityId(String systemStatus) throws InvalidCommunityException;
  /**
   * Sets the system status on a specified community (a nulled homepageStatus will cause the homepage status to be set to null on the specified community)
   * @param systemStatus The system status to attach to the community
   * @param communityId The id of the community to attach the system status to
   * @deprecated This method is unused and will be removed in a future version of this API.
   */
  @Deprecated 	
  public void setSystemCommunityId(String systemStatus, Long communityId) throws InvalidCommunityException;
  /**
   * Retrieves suggestions for entity names and meta data based the input text (so called typeahead or autosuggest).
   * @param inputText The entered text to be used for each search term
   * @param desiredResultCount The number of desired search results
   * @param searchTypes The types of objects to search for.
   * @param operatorContext Whether we should be returning suggestions for use by an operator or not. If true, suggestions for operators should be returned.
   * @param communityIds The visible communities to restrict suggestions to. If null, no restriction will be applied.
   * @return The desired suggestions based on the input text and desiredResultCount
   */
  public String suggest(String inputText, int desiredResultCount, SuggestParam[] searchTypes, Boolean operatorContext, Long [] communityIds);
  /**
   * Retrieves suggestions for entity names and meta data based the input text, without a community restriction.
   */
  public String suggest(String inputText, int desiredResultCount, SuggestParam[] searchTypes, Boolean operatorContext);
  /**
   * Returns the contentId of the folder representing the passed in communityId
   * @param communityId The community id to get the corresponding contentId
   * @return Long contentId of the passed in communityId. If the communityId is invalid, the corresponding contentId will not be found and null returned. Also, if the communityId represents a stub of a community from another environment, we will be unable to get the corresponding contentId, returning null.
   */
  public Long getContentIdForCommunityId(Long communityId);
  /**
   * Returns the contentIds of the folders representing the passed in communityIds
   * @param communityIds The community ids to get the corresponding contentIds
   * @return Long[] the mappings of a given communityId to a contentId. Invalid communityIds will be omitted in the return.
   */
  public Long[] getContentIdsForCommunityIds(Long[] communityIds);
  /**
   * Returns the communityId representing the passed in contentId
   * @param contentId The content id to get the corresponding communityId
   * @return Long communityId of the passed in contentId. If the contentId is invalid, the corresponding communityId will not be found and null returned.
   */
  public Long getCommunityIdForContentId(Long contentId);
  /**
   * Returns the communityIds of the folders representing the passed in contentIds
   * @param contentIds The content ids to get the corresponding communityIds
   * @return Long[] the mappings of a given contentId to a communityId. Invalid contentIds will be omitted in the return.
   */
  public Long[] getCommunityIdsForContentIds(Long[] contentIds);
  /**
   * Returns the access the current logged in user has on a specific community.
   * @param communityId The community id to return the access level for
   * @return Highest level of access for a particular user on a specific community
   */
  public int getAccessLevelForCommunity(Long communityId) throws InvalidUserException, InvalidCommunityException;
  /**
   * Returns the access the current logged in user has on an array of communities.
   * @param communityIds The communities ids to return the access levels for
   * @return Array of the highest level of access for a particular user on a specific community
   */
  public int[] getAccessLevelForCommunities(Long[] communityIds) throws InvalidUserException, InvalidCommunityException;
}
