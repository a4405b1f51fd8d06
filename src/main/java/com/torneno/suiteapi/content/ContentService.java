/*
 * Declares the contract for a content service: one interface, extending ContextSensitiveService,
 * whose abstract methods cover storage accounting, creating and versioning content, walking a
 * parent and child hierarchy, moving, copying, deleting and deactivating, links, search and query,
 * expiration, locking and approval, favorites, role maps and role sets, permission checks,
 * personal spaces, username migration, counters and UUID lookups. Before the methods sits a block
 * of boolean constants named after methods, each marking whether that name updates stored data.
 * Many operations come in parallel shapes: a single-id form, an array form returning a matching
 * array, an Ids form returning Long[], and a Paging form returning a ResultPage. The banner
 * comments group these families but carry no code.
 */
package com.torneno.suiteapi.content;

import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.RoleMap;
import com.torneno.suiteapi.common.SuggestParam;
import com.torneno.suiteapi.common.exceptions.DeprecatedException;
import com.torneno.suiteapi.common.exceptions.DuplicateNameException;
import com.torneno.suiteapi.common.exceptions.InvalidCommunityException;
import com.torneno.suiteapi.common.exceptions.InvalidDocumentException;
import com.torneno.suiteapi.common.exceptions.InvalidFolderException;
import com.torneno.suiteapi.common.exceptions.InvalidKnowledgeCenterException;
import com.torneno.suiteapi.common.exceptions.InvalidRoleException;
import com.torneno.suiteapi.common.exceptions.InvalidStateException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.InvalidVersionException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.StorageLimitException;
import com.torneno.suiteapi.content.exceptions.ContentExpiredException;
import com.torneno.suiteapi.content.exceptions.DuplicateUuidException;
import com.torneno.suiteapi.content.exceptions.HasChildrenException;
import com.torneno.suiteapi.content.exceptions.IllegalRecursionException;
import com.torneno.suiteapi.content.exceptions.InsufficientNameUniquenessException;
import com.torneno.suiteapi.content.exceptions.InvalidApprovalStateException;
import com.torneno.suiteapi.content.exceptions.InvalidContentException;
import com.torneno.suiteapi.content.exceptions.InvalidPersonalContentException;
import com.torneno.suiteapi.content.exceptions.InvalidRejectionStateException;
import com.torneno.suiteapi.content.exceptions.InvalidTypeMaskException;
import com.torneno.suiteapi.content.exceptions.NotLockOwnerException;
import com.torneno.suiteapi.content.exceptions.PendingApprovalException;
import com.torneno.suiteapi.knowledge.Document;
import com.torneno.suiteapi.type.TypedValue;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Locale;

/**
 * Because this is an interface, every field below is implicitly public, static and final, and
 * every method is implicitly public and abstract. A class that implements it must supply all of
 * these methods as well as whatever ContextSensitiveService declares.
 */
public interface ContentService extends ContextSensitiveService {
	// Flags marking which service methods update stored data
	boolean getApplicationName$UPDATES = false;
	/**
	 * Each flag is named as a method name plus the suffix $UPDATES, and $ is a legal identifier
	 * character. A lookup that builds the string "move" + "$UPDATES" therefore lands on
	 * move$UPDATES, which is true, while "getParent" + "$UPDATES" lands on false.
	 */
	boolean generateSearchIndex$UPDATES = false;
	/**
	 * The setter and getter pair shows the usual split: setAdministratorGroup is marked true and
	 * getAdministratorGroup false. The flags are plain values, though, so the split holds only
	 * because each one was written that way, not because anything derives it from the method's
	 * name or return type.
	 */
	boolean setAdministratorGroup$UPDATES = true;
	boolean getAdministratorGroup$UPDATES = false;
	boolean activateUserSession$UPDATES = true;
	boolean validateGroupMembership$UPDATES = false;
	boolean resetGroupMembership$UPDATES = true;
	boolean notifyUserCreation$UPDATES = true;
	boolean notifyUsersCreation$UPDATES = true;
	boolean notifyGroupDeletion$UPDATES = true;
	boolean notifyGroupsDeletion$UPDATES = true;
	boolean setUserSpaceUsage$UPDATES = true;
	boolean getUserSpaceUsage$UPDATES = false;
	boolean setUserSpaceAvailable$UPDATES = true;
	boolean getUserSpaceAvailable$UPDATES = false;
	boolean getUserSpaceAvailableForUser$UPDATES = false;
	boolean getImageIdsForUsers$UPDATES = false;
	boolean getThumbnailIdsForUsers$UPDATES = false;
	/**
	 * A flag is keyed by name only. The two validate overloads, one taking Long and one taking
	 * Long[], share this single value, and so do the three copy overloads under copy$UPDATES, so
	 * overloads of one name can never be marked differently.
	 */
	boolean validate$UPDATES = false;
	boolean createApproval$UPDATES = true;
	boolean create$UPDATES = true;
	boolean createVersion$UPDATES = true;
	boolean upload$UPDATES = true;
	boolean importContent$UPDATES = true;
	/**
	 * importValidate is marked false, while importContent just above is marked true. This matches
	 * the pair's signatures: importValidate returns only Integer[] results for the refs it is
	 * given, and importContent returns new ids.
	 */
	boolean importValidate$UPDATES = false;
	boolean getContent$UPDATES = false;
	boolean getContentList$UPDATES = false;
	boolean getContentPaging$UPDATES = false;
	boolean getContentTree$UPDATES = false;
	boolean getContentTreePaging$UPDATES = false;
	boolean getContentWhereViewable$UPDATES = false;
	boolean getContentIdsWhereViewable$UPDATES = false;
	boolean getContentWhereViewablePaging$UPDATES = false;
	boolean getVersion$UPDATES = false;
	boolean getVersions$UPDATES = false;
	boolean getVersionsList$UPDATES = false;
	boolean getVersionId$UPDATES = false;
	boolean getVersionsPaging$UPDATES = false;
	boolean getVersionIds$UPDATES = false;
	boolean getAllVersions$UPDATES = false;
	boolean getAllVersionsPaging$UPDATES = false;
	boolean getAllVersionIds$UPDATES = false;
	/**
	 * download is marked false although it returns Document[] contents. A read that hands back
	 * file data is still recorded here as not updating.
	 */
	boolean download$UPDATES = false;
	boolean getInternalFilename$UPDATES = false;
	boolean getInternalFilenames$UPDATES = false;
	boolean getExternalFilename$UPDATES = false;
	boolean getExternalFilenames$UPDATES = false;
	boolean getByPath$UPDATES = false;
	boolean getIdByPath$UPDATES = false;
	boolean getParent$UPDATES = false;
	boolean getParents$UPDATES = false;
	boolean getParentId$UPDATES = false;
	boolean getParentIds$UPDATES = false;
	boolean hasNoChildren$UPDATES = false;
	boolean haveNoChildren$UPDATES = false;
	boolean hasNoChildrenOfType$UPDATES = false;
	boolean haveNoChildrenOfType$UPDATES = false;
	boolean hasChildren$UPDATES = false;
	boolean haveChildren$UPDATES = false;
	boolean hasChildrenOfType$UPDATES = false;
	boolean haveChildrenOfType$UPDATES = false;
	boolean getChildrenTypesOfType$UPDATES = false;
	boolean getChildrenTypes$UPDATES = false;
	boolean getChildren$UPDATES = false;
	boolean getChildrenIds$UPDATES = false;
	boolean getChildrenPaging$UPDATES = false;
	boolean getAdvertisedChildren$UPDATES = false;
	boolean getAdvertisedChildrenIds$UPDATES = false;
	boolean getAdvertisedChildrenPaging$UPDATES = false;
	boolean getEditablePaging$UPDATES = false;
	boolean getAdministratablePaging$UPDATES = false;
	boolean getViewablePaging$UPDATES = false;
	boolean getAllChildren$UPDATES = false;
	boolean getAllChildrenIds$UPDATES = false;
	boolean getAllChildrenPaging$UPDATES = false;
	boolean getAllChildrenAndVersions$UPDATES = false;
	boolean getAllChildrenAndVersionIds$UPDATES = false;
	boolean getAllChildrenAndVersionsPaging$UPDATES = false;
	boolean getNumberOfChildren$UPDATES = false;
	boolean getParentsToRoot$UPDATES = false;
	boolean getParentsToRootIds$UPDATES = false;
	boolean getParentsFromRoot$UPDATES = false;
	boolean getParentsFromRootIds$UPDATES = false;
	/**
	 * Both field-update methods and setSizeOfDocumentVersion are marked true. The two
	 * updateAllChildrenAndVersions flags that follow also mark bulk writes over a subtree.
	 */
	boolean updateVersionFields$UPDATES = true;
	boolean updateFields$UPDATES = true;
	boolean setSizeOfDocumentVersion$UPDATES = true;
	boolean updateAllChildrenAndVersionsVisibility$UPDATES = true;
	boolean updateAllChildrenAndVersionsExpiration$UPDATES = true;
	boolean move$UPDATES = true;
	boolean copy$UPDATES = true;
	boolean delete$UPDATES = true;
	boolean deleteVersion$UPDATES = true;
	boolean deleteVersions$UPDATES = true;
	boolean deactivate$UPDATES = true;
	boolean deactivateVersion$UPDATES = true;
	boolean deactivateVersions$UPDATES = true;
	boolean reactivate$UPDATES = true;
	boolean getInactive$UPDATES = false;
	boolean getInactiveIds$UPDATES = false;
	boolean getInactivePaging$UPDATES = false;
	boolean getMyInactiveIds$UPDATES = false;
	boolean getMyInactive$UPDATES = false;
	boolean getMyInactivePaging$UPDATES = false;
	/**
	 * Within the "my inactive" family only deleteMyInactive is marked true. Its three readers
	 * (Ids, array and Paging forms) are false.
	 */
	boolean deleteMyInactive$UPDATES = true;
	boolean getLinks$UPDATES = false;
	boolean getLinkIds$UPDATES = false;
	boolean getLinksOfType$UPDATES = false;
	boolean getLinkIdsOfType$UPDATES = false;
	boolean addLinks$UPDATES = true;
	boolean removeLinks$UPDATES = true;
	boolean getLinkedBy$UPDATES = false;
	boolean searchByRoot$UPDATES = false;
	boolean searchIdsByRoot$UPDATES = false;
	boolean searchByRootPaging$UPDATES = false;
	boolean searchWithin$UPDATES = false;
	boolean searchIdsWithin$UPDATES = false;
	boolean searchWithinPaging$UPDATES = false;
	boolean queryByRoot$UPDATES = false;
	boolean queryIdsByRoot$UPDATES = false;
	boolean queryByRootPaging$UPDATES = false;
	boolean getExpired$UPDATES = false;
	boolean getExpiredIds$UPDATES = false;
	boolean getExpiredPaging$UPDATES = false;
	/**
	 * unexpire is marked true, while the three getExpired readers above it are false.
	 */
	boolean unexpire$UPDATES = true;
	boolean lock$UPDATES = true;
	boolean unlock$UPDATES = true;
	boolean breakLock$UPDATES = true;
	boolean approve$UPDATES = true;
	boolean approveVersion$UPDATES = true;
	boolean reject$UPDATES = true;
	boolean rejectVersion$UPDATES = true;
	boolean notifyApproved$UPDATES = true;
	boolean requestAccess$UPDATES = true;
	/**
	 * checkAccess is marked false, while requestAccess above it is true, so a caller may treat
	 * checkAccess as a read.
	 */
	boolean checkAccess$UPDATES = false;
	boolean approveUsers$UPDATES = true;
	boolean rejectUsers$UPDATES = true;
	boolean getPending$UPDATES = false;
	boolean getPendingPaging$UPDATES = false;
	boolean getNumberOfRequests$UPDATES = false;
	boolean getRequests$UPDATES = false;
	boolean getPendingUsers$UPDATES = false;
	boolean getPendingReview$UPDATES = false;
	boolean getPendingReviews$UPDATES = false;
	boolean getFavoritesByRoot$UPDATES = false;
	boolean getFavoriteByRootIds$UPDATES = false;
	boolean getFavoritesByRootPaging$UPDATES = false;
	boolean isFavorite$UPDATES = false;
	boolean areFavorites$UPDATES = false;
	boolean addFavorite$UPDATES = true;
	boolean addFavoriteForUsers$UPDATES = true;
	boolean addFavorites$UPDATES = true;
	boolean removeFavorite$UPDATES = true;
	boolean removeFavorites$UPDATES = true;
	boolean removeFavoriteForUsers$UPDATES = true;
	/**
	 * The two maintenance calls, cleanseFavorites and cleanseApprovals, are both marked true.
	 * Neither method takes an argument, so what they change is not limited by anything the caller
	 * passes.
	 */
	boolean cleanseFavorites$UPDATES = true;
	boolean cleanseApprovals$UPDATES = true;
	boolean getRoleMap$UPDATES = false;
	boolean setRoleMap$UPDATES = true;
	boolean setRoleMapForAllVersions$UPDATES = true;
	boolean getRestrictionMap$UPDATES = false;
	boolean setRestrictionMap$UPDATES = true;
	boolean setActorsInRoles$UPDATES = true;
	boolean getRoleSet$UPDATES = false;
	boolean getRoleSets$UPDATES = false;
	boolean getRoleSetForUser$UPDATES = false;
	boolean getRoleSetsForuser$UPDATES = false;
	boolean getRoleSetForGroup$UPDATES = false;
	boolean getRoleSetsForGroup$UPDATES = false;
	boolean addUserInRole$UPDATES = true;
	boolean addUsersInRole$UPDATES = true;
	boolean removeUserFromRole$UPDATES = true;
	boolean removeUsersFromRole$UPDATES = true;
	boolean addGroupInRole$UPDATES = true;
	boolean addGroupsInRole$UPDATES = true;
	boolean removeGroupFromRole$UPDATES = true;
	boolean removeGroupsFromRole$UPDATES = true;
	boolean getViewable$UPDATES = false;
	boolean getViewableByUser$UPDATES = false;
	boolean getEditable$UPDATES = false;
	boolean getEditableByUser$UPDATES = false;
	boolean getAdministratable$UPDATES = false;
	boolean getAdministratableByUser$UPDATES = false;
	boolean canAdministrate$UPDATES = false;
	boolean canUserAdministrate$UPDATES = false;
	boolean canGroupAdministrate$UPDATES = false;
	boolean canEdit$UPDATES = false;
	boolean canUserEdit$UPDATES = false;
	boolean canGroupEdit$UPDATES = false;
	boolean canView$UPDATES = false;
	boolean canUserView$UPDATES = false;
	boolean canGroupView$UPDATES = false;
	boolean getAccessLevel$UPDATES = false;
	boolean getAccessLevelForUser$UPDATES = false;
	boolean getWhatsNew$UPDATES = false;
	boolean getWhatsNewIds$UPDATES = false;
	boolean getWhatsNewPaging$UPDATES = false;
	boolean setPersonalId$UPDATES = true;
	boolean getPersonalId$UPDATES = false;
	boolean getPersonal$UPDATES = false;
	boolean getPersonalAndTeamsIds$UPDATES = false;
	boolean getPersonalAndTeams$UPDATES = false;
	boolean getPersonalAndTeamsPaging$UPDATES = false;
	boolean browse$UPDATES = false;
	boolean browseIds$UPDATES = false;
	boolean browsePaging$UPDATES = false;
	boolean getDownloadLogType$UPDATES = false;
	boolean updateUsernames$UPDATES = true;
	boolean rollbackUpdateUsernames$UPDATES = true;
	/**
	 * All three username-migration names (update, rollback and commit) are marked true, so any of
	 * the three counts as a write.
	 */
	boolean commitUpdateUsernames$UPDATES = true;
	boolean getSystemId$UPDATES = false;
	boolean getSystemIds$UPDATES = false;
	boolean getSystemNames$UPDATES = false;
	boolean setSystemId$UPDATES = true;
	boolean setSystemIds$UPDATES = true;
	boolean setRoot$UPDATES = true;
	boolean setAsRoot$UPDATES = true;
	boolean suggest$UPDATES = false;
	boolean adjustConstant$UPDATES = true;
	boolean adjustCounter$UPDATES = true;
	boolean moveKnowledgeCenter$UPDATES = true;
	boolean moveKnowledgeCenters$UPDATES = true;
	boolean validateTypedValues$UPDATES = false;
	boolean getPublishedTopicHighMessage$UPDATES = false;
	boolean getSubscribedTopicHighMessage$UPDATES = false;
	boolean getPublishedTopics$UPDATES = false;
	boolean getIdByUuid$UPDATES = false;
	boolean getIdsByUuid$UPDATES = false;
	/**
	 * These are constant variables initialised with literals, so Java copies their values into any
	 * class that reads them by name when that class is compiled. Changing a value here reaches
	 * such readers only after they are rebuilt, while a reflective read of the field sees the
	 * value from whichever build of this interface is loaded.
	 */
	boolean getDatatypeIds$UPDATES = false;

	/***************************************************************************
	 * Space, Usage and utilities
	 **************************************************************************/
	String getApplicationName();

	/**
	 * Takes a java.sql.Timestamp, which keeps nanosecond precision on top of java.util.Date, and
	 * returns a String. Its flag marks it as not updating.
	 */
	String generateSearchIndex(Timestamp fromDate);

	/**
	 * The group id is a boxed Long, so the type allows null here. The value read back through
	 * getAdministratorGroup is likewise a nullable Long.
	 */
	void setAdministratorGroup(Long groupId);

	Long getAdministratorGroup();

	/**
	 * Deprecated, so callers compiled against it get a warning. All three parameters are reference
	 * types, so any of them may be null, and the signature declares no exception.
	 */
	@Deprecated
	void activateUserSession(Long[] userIds, Long[] groupIds, Integer privileges);

	/**
	 * Deprecated, and it returns a boxed Boolean rather than a primitive, so a caller that unboxes
	 * the result into a boolean would get a NullPointerException if null came back.
	 */
	@Deprecated
	Boolean validateGroupMembership(Long[] deactivatedUserIds, Long[] deactivatedGroupIds)
			throws InvalidUserException;

	/**
	 * Takes only a Timestamp, so the set of memberships it touches is chosen by time rather than
	 * by ids passed in.
	 */
	void resetGroupMembership(Timestamp sinceDate);

	void notifyUserCreation(String user);

	/**
	 * Array counterpart of notifyUserCreation. Like the group pair that follows, the single and
	 * plural forms are separate methods with separate flags.
	 */
	void notifyUsersCreation(String[] users);

	void notifyGroupDeletion(Long groupId);

	void notifyGroupsDeletion(Long[] groupIds);

	/**
	 * Within this space-and-usage group, this is the only method that declares
	 * StorageLimitException alongside InvalidUserException. setUserSpaceAvailable declares only
	 * InvalidUserException.
	 */
	void setUserSpaceUsage(String encodedUser, Long usage) throws InvalidUserException,
			StorageLimitException;

	/**
	 * Takes no arguments. Unlike getUserSpaceAvailableForUser, nothing in the call names whose
	 * usage is returned.
	 */
	Long getUserSpaceUsage();

	void setUserSpaceAvailable(String encodedUser, Long available) throws InvalidUserException;

	Long getUserSpaceAvailable();

	/**
	 * Per-user form of getUserSpaceAvailable. It declares no exception, although the setters
	 * taking the same encodedUser parameter declare InvalidUserException.
	 */
	Long getUserSpaceAvailableForUser(String encodedUser);

	Long[] getImageIdsForUsers(String[] usernames);
	
	/**
	 * size is a primitive int, so it can never be null, while usernames is an array that may be.
	 * The result is a Long[] like the image-id variant.
	 */
	Long[] getThumbnailIdsForUsers(String[] usernames, int size);
	
	/***************************************************************************
	 * Validation, Inserting, Updating, Versioning, Importing
	 **************************************************************************/
	Integer validate(Long contentId);

	/**
	 * Array form of validate. It returns one Integer per input id, while the single form returns a
	 * lone Integer.
	 */
	Integer[] validate(Long[] contentIds);

	/**
	 * Returns an Approval instead of a new id. The versioning argument is a boxed Integer and may
	 * be null.
	 */
	Approval createApproval(Content ref, Integer versioning) throws InvalidContentException,
			StorageLimitException, PrivilegeException, InsufficientNameUniquenessException, DuplicateUuidException;

	/**
	 * The array form still returns a single Approval, not an array, so one result stands for the
	 * whole batch of refs.
	 */
	Approval createApproval(Content[] refs, Integer versioning) throws InvalidContentException,
			StorageLimitException, PrivilegeException, InsufficientNameUniquenessException, DuplicateUuidException;

	/**
	 * Returns the new content's Long id. This is the only create path here that declares
	 * DuplicateUuidException together with InsufficientNameUniquenessException and returns an id
	 * directly.
	 */
	Long create(Content ref, Integer versioning) throws InvalidContentException, StorageLimitException,
			PrivilegeException, InsufficientNameUniquenessException, DuplicateUuidException;

	/**
	 * Array form returning Long[]. It declares the same five exceptions as the single form.
	 */
	Long[] create(Content[] refs, Integer versioning) throws InvalidContentException,
			StorageLimitException, PrivilegeException, InsufficientNameUniquenessException, DuplicateUuidException;

	/**
	 * Compared with create, this adds NotLockOwnerException, PendingApprovalException and
	 * ContentExpiredException and drops DuplicateUuidException. Those exceptions suggest the
	 * versioned content must already exist and be in a lockable, unexpired, non-pending state.
	 */
	Approval createVersion(Content ref, Integer versioning) throws InvalidContentException,
			NotLockOwnerException, PendingApprovalException, ContentExpiredException, StorageLimitException,
			PrivilegeException, InsufficientNameUniquenessException;

	/**
	 * The array form returns one Approval for all refs, matching createApproval(Content[]).
	 */
	Approval createVersion(Content[] refs, Integer versioning) throws InvalidContentException,
			NotLockOwnerException, PendingApprovalException, ContentExpiredException, StorageLimitException,
			PrivilegeException, InsufficientNameUniquenessException;

	/**
	 * Takes a knowledge Document rather than a Content, and returns a ContentOutputStream rather
	 * than an id. It declares the same exceptions as create.
	 */
	ContentOutputStream upload(Document document, Integer versioning) throws InvalidContentException, StorageLimitException,
			PrivilegeException, InsufficientNameUniquenessException, DuplicateUuidException;
	
	/**
	 * Deprecated. Its throws clause is exactly the union of create's and createVersion's, so
	 * callers must be ready for both the new-content and the new-version failure cases.
	 */
	@Deprecated
	Long[] importContent(Content[] refs, Integer versioning) throws InvalidContentException,
			NotLockOwnerException, PendingApprovalException, ContentExpiredException, StorageLimitException,
			PrivilegeException, InsufficientNameUniquenessException, DuplicateUuidException;

	/**
	 * Declares the same checks as importContent minus InsufficientNameUniquenessException and
	 * DuplicateUuidException, and returns one Integer per ref. Its flag marks it as not updating.
	 */
	Integer[] importValidate(Content[] refs) throws InvalidContentException, NotLockOwnerException,
			PendingApprovalException, ContentExpiredException, StorageLimitException, PrivilegeException;

	/**
	 * Deprecated. This single form declares PrivilegeException, but the array form below does not.
	 */
	@Deprecated
	Content getContent(Long contentId) throws InvalidContentException, PrivilegeException;

	@Deprecated
	Content[] getContent(Long[] contentIds) throws InvalidContentException;

	/**
	 * Takes a typeMask and returns a ResultList. The only exception it declares concerns the mask,
	 * not unknown ids.
	 */
	ResultList getContentList(Long[] contentIds, Integer typeMask) throws InvalidTypeMaskException;
	
	/**
	 * In this and every Paging signature below, pagingStart and pagingSize are primitive ints and
	 * cannot be null. The sort column and direction are boxed Integers, so a caller may pass null
	 * for them but must always give both paging numbers.
	 */
	@Deprecated
	ResultPage getContentPaging(Long[] contentIds, int pagingStart, int pagingSize,
			Integer sortColumn, Integer sortAscending) throws InvalidContentException;

	/**
	 * maxDepth, maxBreadth and typeMask are all boxed Integers and accept null. The method
	 * declares InvalidTypeMaskException as well as InvalidContentException for the starting id.
	 */
	Content[] getContentTree(Long contentId, Integer maxDepth, Integer maxBreadth, Integer typeMask) throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Paging counterpart of getContentTree. It takes the same tree limits followed by the standard
	 * paging and sort arguments.
	 */
	ResultPage getContentTreePaging(Long contentId, Integer maxDepth, Integer maxBreadth, Integer typeMask, int pagingStart, int pagingSize,
			Integer sortColumn, Integer sortAscending) throws InvalidContentException, InvalidTypeMaskException;

	Content[] getContentWhereViewable(Long[] contentIds) throws InvalidContentException;

	/**
	 * Ids form of getContentWhereViewable. It returns Long[] instead of Content[] for the same
	 * input array.
	 */
	Long[] getContentIdsWhereViewable(Long[] contentIds) throws InvalidContentException;
	
	ResultPage getContentWhereViewablePaging(Long[] contentIds, int pagingStart, int pagingSize,
			Integer sortColumn, Integer sortAscending) throws InvalidContentException;
	
	Content getVersion(Long contentId, Integer version) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;

	Content getVersion(@ConvertWith(UuidParameterConverter.class) String contentUuid, Integer version) 
			throws InvalidContentException, InvalidVersionException, PrivilegeException;
			
	/**
	 * Many ids at one version number. The overload below is the reverse: one id at many version
	 * numbers.
	 */
	Content[] getVersions(Long[] contentIds, Integer version) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;
	
	Content[] getVersions(Long contentId, Integer[] versions) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;

	ResultPage getVersionsPaging(Long[] contentIds, Integer version, int pagingStart, int pagingSize,
			Integer sortColumn, Integer sortAscending) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;
	
	/**
	 * The array parameter here is named version even though it takes Integer[]. What separates
	 * this from the Long[] overload is the position of the array.
	 */
	ResultPage getVersionsPaging(Long contentId, Integer[] version, int pagingStart, int pagingSize,
			Integer sortColumn, Integer sortAscending) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;	
	
	/**
	 * Unlike the neighbouring version readers, this declares InvalidTypeMaskException and
	 * InvalidVersionException but not InvalidContentException or PrivilegeException.
	 */
	ResultList getVersionsList(Long[] contentIds, Integer versionNumber, Integer typeMask) throws InvalidTypeMaskException,
			InvalidVersionException;
	
	Long getVersionId(Long contentId, Integer versionNumber) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;

	/**
	 * UUID counterpart of getVersionId(Long, Integer). A null first argument is ambiguous between
	 * the two overloads, as with getVersion.
	 */
	Long getVersionId(@ConvertWith(UuidParameterConverter.class) String contentUuid, Integer versionNumber) 
			throws InvalidContentException, InvalidVersionException, PrivilegeException;

	Long[] getVersionIds(Long[] contentIds, Integer version) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;
	
	/**
	 * Returns Long[] ids for one content across several version numbers. The Long[] overload above
	 * covers several contents at one version.
	 */
	Long[] getVersionIds(Long contentId, Integer[] versions) throws InvalidContentException,
			InvalidVersionException, PrivilegeException;

	/**
	 * The whole all-versions family declares only InvalidContentException. No version-number
	 * argument is taken, so InvalidVersionException cannot arise from the input.
	 */
	Content[] getAllVersions(Long contentId) throws InvalidContentException;

	ResultPage getAllVersionsPaging(Long contentId, int pagingStart, int pagingSize,
			Integer sortColumn, Integer sortAscending) throws InvalidContentException;

	Long[] getAllVersionIds(Long contentId) throws InvalidContentException;

	/**
	 * Returns an array of Document even for one id and one version. internal is a boxed Boolean,
	 * so it may be null.
	 */
	Document[] download(Long contentId, Integer version, Boolean internal)
			throws InvalidContentException,	InvalidVersionException, PrivilegeException;

	String getInternalFilename(Long contentId) throws InvalidContentException;

	/**
	 * Array form of getInternalFilename. It returns String[] for the Long[] input.
	 */
	String[] getInternalFilenames(Long[] contentIds) throws InvalidContentException;

	String getExternalFilename(Long contentId) throws InvalidContentException;

	String[] getExternalFilenames(Long[] contentIds) throws InvalidContentException;

	/***************************************************************************
	 * Hierarchy
	 **************************************************************************/

	Content getByPath(Long rootId, String decodedRelativePath) throws InvalidContentException;

	/**
	 * Ids form of getByPath. It takes the same root id and path string and returns a Long instead
	 * of a Content.
	 */
	Long getIdByPath(Long rootId, String decodedRelativePath) throws InvalidContentException;

	Content getParent(Long contentId) throws InvalidContentException;

	/**
	 * Array form of getParent, returning Content[] for the Long[] input.
	 */
	Content[] getParents(Long[] contentIds) throws InvalidContentException;

	Long getParentId(Long contentId) throws InvalidContentException;

	/**
	 * Array form of getParentId, returning Long[].
	 */
	Long[] getParentIds(Long[] contentIds) throws InvalidContentException;

	Boolean hasNoChildren(Long contentId) throws InvalidContentException;

	Boolean[] haveNoChildren(Long[] contentIds) throws InvalidContentException;

	/**
	 * Unlike hasChildrenOfType, this declares only InvalidTypeMaskException. The plural form
	 * haveNoChildrenOfType has the same throws clause.
	 */
	Boolean hasNoChildrenOfType(Long contentId, Integer typeMask) throws InvalidTypeMaskException;

	Boolean[] haveNoChildrenOfType(Long[] contentIds, Integer typeMask) throws InvalidTypeMaskException;

	Boolean hasChildren(Long contentId) throws InvalidContentException;

	Boolean[] haveChildren(Long[] contentIds) throws InvalidContentException;

	/**
	 * Overloads haveChildren(Long[]). Because both parameters are array types, a bare null
	 * argument is ambiguous and will not compile without a cast.
	 */
	Boolean[] haveChildren(Content[] refs) throws InvalidContentException;

	/**
	 * Declares both InvalidContentException and InvalidTypeMaskException, unlike its negated twin
	 * hasNoChildrenOfType.
	 */
	Boolean hasChildrenOfType(Long contentId, Integer typeMask) throws InvalidContentException, InvalidTypeMaskException;

	Boolean[] haveChildrenOfType(Long[] contentIds, Integer typeMask) throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Returns one Integer for the id, narrowed by a typeMask. The plural form returns Integer[].
	 */
	Integer getChildrenTypesOfType(Long contentId, Integer typeMask) throws InvalidContentException, InvalidTypeMaskException;

	Integer[] getChildrenTypesOfType(Long[] contentIds, Integer typeMask) throws InvalidContentException, InvalidTypeMaskException;

	Integer getChildrenTypes(Long contentId) throws InvalidContentException;

	Integer[] getChildrenTypes(Long[] contentIds) throws InvalidContentException;

	/**
	 * Content[] overload of getChildrenTypes. As with haveChildren, passing a bare null is
	 * ambiguous against the Long[] overload.
	 */
	Integer[] getChildrenTypes(Content[] refs) throws InvalidContentException;

	/**
	 * Returns void, so any effect can only be observed through the Content objects passed in or
	 * through other state. The method takes the same Content[] input as
	 * getChildrenTypes(Content[]).
	 */
	void populateTypesOfChildren(Content[] refs) throws InvalidContentException;

	Content[] getChildren(Long contentId, ContentFilter filter, Integer typeMask)
			throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Ids form of getChildren, taking the same contentId, filter and typeMask.
	 */
	Long[] getChildrenIds(Long contentId, ContentFilter filter, Integer typeMask)
			throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Paging form of getChildren. It adds the paging ints and boxed sort Integers after the filter
	 * and mask.
	 */
	ResultPage getChildrenPaging(Long contentId, ContentFilter filter, Integer typeMask,
			int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending)
			throws InvalidContentException, InvalidTypeMaskException;
	
	Content[] getAdvertisedChildren(Long contentId, ContentFilter filter, Integer typeMask)
			throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Ids form of getAdvertisedChildren, with the same three inputs.
	 */
	Long[] getAdvertisedChildrenIds(Long contentId, ContentFilter filter, Integer typeMask)
			throws InvalidContentException, InvalidTypeMaskException;

	ResultPage getAdvertisedChildrenPaging(Long contentId, ContentFilter filter, Integer typeMask,
			int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending)
			throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * This and the next two Paging methods take no typeMask, and they name their sort arguments
	 * column and order rather than sortColumn and sortAscending. Their throws clauses still list
	 * InvalidTypeMaskException.
	 */
	ResultPage getEditablePaging(Long contentId, ContentFilter filter, int pagingStart, int pagingSize, Integer column, Integer order)
		throws InvalidContentException, InvalidTypeMaskException;
	ResultPage getAdministratablePaging(Long contentId, ContentFilter filter, int pagingStart, int pagingSize, Integer column, Integer order)
		throws InvalidContentException, InvalidTypeMaskException;
	ResultPage getViewablePaging(Long contentId, ContentFilter filter, int pagingStart, int pagingSize, Integer column, Integer order)
		throws InvalidContentException, InvalidTypeMaskException; 
	/**
	 * Same signature shape as getChildren (contentId, ContentFilter, typeMask) and the same
	 * exceptions.
	 */
	Content[] getAllChildren(Long contentId, ContentFilter filter, Integer typeMask)
			throws InvalidContentException, InvalidTypeMaskException;

	Long[] getAllChildrenIds(Long contentId, ContentFilter filter, Integer typeMask)
			throws InvalidContentException, InvalidTypeMaskException;

	ResultPage getAllChildrenPaging(Long contentId, ContentFilter filter, Integer typeMask,
			int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending)
			throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Takes only contentId and filter, with no typeMask parameter, but still declares
	 * InvalidTypeMaskException.
	 */
	Content[] getAllChildrenAndVersions(Long contentId, ContentFilter filter)
			throws InvalidContentException, InvalidTypeMaskException;

	Long[] getAllChildrenAndVersionIds(Long contentId, ContentFilter filter)
			throws InvalidContentException, InvalidTypeMaskException;

	ResultPage getAllChildrenAndVersionsPaging(Long contentId, ContentFilter filter,
			int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending)
			throws InvalidContentException, InvalidTypeMaskException;

	Integer getNumberOfChildren(Long contentId, Integer typeMask) throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Array form of getNumberOfChildren, returning one Integer per id under a shared typeMask.
	 */
	Integer[] getNumberOfChildren(Long[] contentIds, Integer typeMask) throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * depthLimit is a boxed Integer and may be null. Among the four root-walk methods only the
	 * ToRoot pair declares PrivilegeException.
	 */
	Content[] getParentsToRoot(Long contentId, Integer depthLimit)
			throws InvalidContentException, InvalidTypeMaskException, PrivilegeException;

	Long[] getParentsToRootIds(Long contentId, Integer depthLimit)
			throws InvalidContentException, InvalidTypeMaskException, PrivilegeException;

	/**
	 * Counterpart of getParentsToRoot with the same arguments but no PrivilegeException in its
	 * throws clause.
	 */
	Content[] getParentsFromRoot(Long contentId, Integer depthLimit) throws InvalidContentException, InvalidTypeMaskException;

	Long[] getParentsFromRootIds(Long contentId, Integer depthLimit) throws InvalidContentException, InvalidTypeMaskException;

	/***************************************************************************
	 * Hierarchy operations
	 **************************************************************************/
	void updateFields(Content ref, Integer[] fieldIds, Integer mask) throws InvalidContentException,
			InvalidUserException, IllegalRecursionException, DuplicateUuidException, PrivilegeException, InsufficientNameUniquenessException;

	/**
	 * Version-specific form of updateFields. It adds a boxed versionNumber between the ref and the
	 * field ids and keeps the same six declared exceptions.
	 */
	void updateVersionFields(Content ref, Integer versionNumber, Integer[] fieldIds, Integer mask)
			throws InvalidContentException, InvalidUserException, IllegalRecursionException, DuplicateUuidException, PrivilegeException, InsufficientNameUniquenessException;

	/**
	 * Array form of updateFields. One fieldIds array and one mask apply to every ref in the batch.
	 */
	void updateFields(Content[] refs, Integer[] fieldIds, Integer mask) throws InvalidContentException,
			InvalidUserException, IllegalRecursionException, DuplicateUuidException, PrivilegeException, InsufficientNameUniquenessException;

	/**
	 * Returns a primitive int, so a result always comes back as a number and never as null.
	 */
	int setSizeOfDocumentVersion(Long contentId) throws InvalidContentException, PrivilegeException;

	/**
	 * inheritVisibility and visibility are primitives, so neither can be null, unlike most
	 * parameters in this interface.
	 */
	void updateAllChildrenAndVersionsVisibility(Long contentId, boolean inheritVisibility,
			int visibility) throws InvalidContentException, PrivilegeException;

	/**
	 * expireAfterDays is a boxed Integer, so null is a legal argument by type.
	 */
	void updateAllChildrenAndVersionsExpiration(Long contentId, Integer expireAfterDays)
			throws InvalidContentException, PrivilegeException;


	/**
	 * Declares IllegalRecursionException, which the copy overloads below do not.
	 */
	void move(Long fromId, Long toId) throws InvalidContentException, PrivilegeException,
			IllegalRecursionException;

	/**
	 * Batch move into one target. It declares the same three exceptions as the single form.
	 */
	void move(Long[] fromIds, Long toId) throws InvalidContentException, PrivilegeException,
			IllegalRecursionException;

	/**
	 * Even a single-source copy returns a CopyReference[] rather than a single reference.
	 */
	CopyReference[] copy(Long fromId, Long toId) throws InvalidContentException, PrivilegeException;

	CopyReference[] copy(Long[] fromIds, Long toId) throws InvalidContentException, PrivilegeException;

	/**
	 * Takes CopySource[] instead of ids. Passing null as the first argument is ambiguous against
	 * copy(Long[], Long) unless it is cast.
	 */
	CopyReference[] copy(CopySource[] from, Long toId) throws InvalidContentException, PrivilegeException;

	/**
	 * Returns an Approval. forceUnlock is a boxed Boolean and may be null.
	 */
	Approval delete(Long contentId, Boolean forceUnlock) throws InvalidContentException,
			HasChildrenException, PrivilegeException;

	/**
	 * The batch delete returns a single Approval for all ids, mirroring createApproval(Content[]).
	 */
	Approval delete(Long[] contentIds, Boolean forceUnlock) throws InvalidContentException,
			HasChildrenException, PrivilegeException;

	Approval deleteVersion(Long contentId, Integer version, Boolean forceUnlock)
			throws InvalidContentException, HasChildrenException, InvalidVersionException, PrivilegeException;

	/**
	 * Several versions of one content in one call, again with one Approval returned.
	 */
	Approval deleteVersions(Long contentId, Integer[] versions, Boolean forceUnlock)
			throws InvalidContentException, HasChildrenException, InvalidVersionException, PrivilegeException;
	
	/**
	 * The deactivate family declares InvalidContentException and HasChildrenException but, unlike
	 * delete, not PrivilegeException.
	 */
	Approval deactivate(Long contentId, Boolean forceUnlock) throws InvalidContentException,
			HasChildrenException;

	Approval deactivate(Long[] contentIds, Boolean forceUnlock) throws InvalidContentException,
			HasChildrenException;

	Approval deactivateVersion(Long contentId, Integer version, Boolean forceUnlock)
			throws InvalidContentException, HasChildrenException, InvalidVersionException;

	/**
	 * Batch form of deactivateVersion over an Integer[] of versions. It returns one Approval.
	 */
	Approval deactivateVersions(Long contentId, Integer[] versions, Boolean forceUnlock)
			throws InvalidContentException, HasChildrenException, InvalidVersionException;

	void reactivate(Long contentId) throws InvalidContentException;

	/**
	 * Array form of reactivate. It returns nothing and declares only InvalidContentException.
	 */
	void reactivate(Long[] contentIds) throws InvalidContentException;

	Content[] getInactive(Long contentId, ContentFilter filter) throws InvalidContentException, InvalidTypeMaskException;

	Long[] getInactiveIds(Long contentId, ContentFilter filter) throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Paging form of getInactive, using the column and order parameter names.
	 */
	ResultPage getInactivePaging(Long contentId, ContentFilter filter, int pagingStart, int pagingSize, Integer column, Integer order)
		throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * None of the "my inactive" methods take a root or filter argument, so nothing in the call
	 * selects whose inactive items are meant.
	 */
	Long[] getMyInactiveIds();

	Content[] getMyInactive();

	ResultPage getMyInactivePaging(int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending);

	/**
	 * Returns a boxed Integer count and declares no exception.
	 */
	Integer deleteMyInactive();

	/***************************************************************************
	 * Links
	 **************************************************************************/

	Content[] getLinks(Long contentId) throws InvalidContentException;

	/**
	 * Ids form of getLinks.
	 */
	Long[] getLinkIds(Long contentId) throws InvalidContentException;

	/**
	 * linkType is an Integer checked as a mask, given that the method declares
	 * InvalidTypeMaskException.
	 */
	Content[] getLinksOfType(Long contentId, Integer linkType) throws InvalidContentException, InvalidTypeMaskException;

	Long[] getLinkIdsOfType(Long contentId, Integer linkType) throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * linkRefs is an array of Long ids, not Content objects. removeLinks below takes the same
	 * shape.
	 */
	void addLinks(Long contentId, Long[] linkRefs) throws InvalidContentException;

	void removeLinks(Long contentId, Long[] linkRefs) throws InvalidContentException;

	/**
	 * Returns Long[], the reverse-direction counterpart of getLinkIds.
	 */
	Long[] getLinkedBy(Long contentId) throws InvalidContentException;

	/***************************************************************************
	 * Search
	 **************************************************************************/
	Content[] searchByRoot(Long rootId, String criteria, ContentFilter filter) throws InvalidTypeMaskException;

	/**
	 * Ids form of searchByRoot. It declares only InvalidTypeMaskException, so an unknown rootId is
	 * not signalled through InvalidContentException here.
	 */
	Long[] searchIdsByRoot(Long rootId, String criteria, ContentFilter filter) throws InvalidTypeMaskException;

	/**
	 * Names its paging ints from and page and its sort arguments sortBy and sortAsc. Position
	 * matches the other Paging methods: the two ints, then the two Integers.
	 */
	ResultPage searchByRootPaging(Long rootId, String criteria, ContentFilter filter, int from, int page,
			Integer sortBy, Integer sortAsc) throws InvalidTypeMaskException;

	/**
	 * Argument order is reversed relative to searchByRoot, with criteria first and then a Long[]
	 * of subtree roots. It declares InvalidContentException instead of InvalidTypeMaskException.
	 */
	Content[] searchWithin(String criteria, Long[] subtrees) throws InvalidContentException;

	Long[] searchIdsWithin(String criteria, Long[] subtrees) throws InvalidContentException;

	/**
	 * Paging form of searchWithin with the same two leading arguments.
	 */
	ResultPage searchWithinPaging(String criteria, Long[] subtrees, int from, int page,
			Integer sortBy, Integer sortAsc) throws InvalidContentException;

	/***************************************************************************
	 * Query
	 **************************************************************************/
	Content[] queryByRoot(Long rootId, String criteria, ContentFilter filter) throws InvalidTypeMaskException;

	/**
	 * Ids form of queryByRoot, with the same parameters as searchByRoot and the same single
	 * exception.
	 */
	Long[] queryIdsByRoot(Long rootId, String criteria, ContentFilter filter) throws InvalidTypeMaskException;

	/**
	 * Paging form of queryByRoot, using from, page, sortBy and sortAsc.
	 */
	ResultPage queryByRootPaging(Long rootId, String criteria, ContentFilter filter, int from, int page,
			Integer sortBy, Integer sortAsc) throws InvalidTypeMaskException;

	/***************************************************************************
	 * Expiration
	 **************************************************************************/
	Content[] getExpired(Long contentId, Integer formatType, ContentFilter filter)
			throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * formatType is a boxed Integer placed before the filter. The same order is kept across all
	 * three expired readers.
	 */
	Long[] getExpiredIds(Long contentId, Integer formatType, ContentFilter filter)
			throws InvalidContentException, InvalidTypeMaskException;

	ResultPage getExpiredPaging(Long contentId, Integer formatType, ContentFilter filter,
			int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending)
			throws InvalidContentException, InvalidTypeMaskException;

	void unexpire(Long contentId) throws InvalidContentException;

	/**
	 * Array form of unexpire.
	 */
	void unexpire(Long[] contentIds) throws InvalidContentException;

	/***************************************************************************
	 * Locking, Approval
	 **************************************************************************/
	void lock(Long contentId) throws InvalidContentException, PendingApprovalException,
			ContentExpiredException, NotLockOwnerException, PrivilegeException;

	/**
	 * Batch lock. It declares the same five exceptions as the single form.
	 */
	void lock(Long[] contentIds) throws InvalidContentException, PendingApprovalException,
			ContentExpiredException, NotLockOwnerException, PrivilegeException;

	/**
	 * Even the single-id unlock returns Long[], so one call may report several ids.
	 */
	Long[] unlock(Long contentId) throws InvalidContentException;

	Long[] unlock(Long[] contentIds) throws InvalidContentException;

	Long[] breakLock(Long contentId) throws InvalidContentException;

	/**
	 * breakLock mirrors unlock in shape (Long or Long[] in, Long[] out) and in its single
	 * exception.
	 */
	Long[] breakLock(Long[] contentIds) throws InvalidContentException;

	Approved approve(Long contentId) throws InvalidContentException;

	/**
	 * Batch approve returns one Approved per element, as Approved[]. The parameter is named
	 * contents but holds Long ids.
	 */
	Approved[] approve(Long[] contents) throws InvalidContentException;

	/**
	 * Version-specific approve. It adds InvalidVersionException and InvalidApprovalStateException
	 * to the plain form's InvalidContentException.
	 */
	Approved approveVersion(Long contentId, Integer version) throws InvalidContentException,
			InvalidVersionException, InvalidApprovalStateException;

	Approved reject(Long contentId) throws InvalidContentException;

	Approved[] reject(Long[] contents) throws InvalidContentException;

	/**
	 * Reject counterpart of approveVersion. Its state exception is InvalidRejectionStateException.
	 */
	Approved rejectVersion(Long contentId, Integer version) throws InvalidContentException,
			InvalidVersionException, InvalidRejectionStateException;

	/**
	 * Varargs: notifyApproved() with no arguments passes a zero-length array, while
	 * notifyApproved((Approved[]) null) passes null itself. The Approved values returned by
	 * approve or reject fit directly as arguments.
	 */
	void notifyApproved(Approved... results) throws InvalidContentException;

	void requestAccess(Long contentId) throws InvalidContentException;

	void requestAccess(Long[] contentIds) throws InvalidContentException;

	/**
	 * Returns a boxed Integer. The array overload below returns Integer[] in the same order shape
	 * as its input.
	 */
	Integer checkAccess(Long contentId) throws InvalidContentException;

	Integer[] checkAccess(Long[] contentIds) throws InvalidContentException;

	/**
	 * Returns String[]. rejectUsers below takes and returns the same shapes.
	 */
	String[] approveUsers(Long contentId, String[] encodedUsers) throws InvalidUserException, InvalidContentException;

	String[] rejectUsers(Long contentId, String[] encodedUsers) throws InvalidUserException, InvalidContentException;

	/***************************************************************************
	 * Pending
	 **************************************************************************/
	Content[] getPending(Long contentId, ContentFilter filter) throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Paging form of getPending, using the column and order parameter names.
	 */
	ResultPage getPendingPaging(Long contentId, ContentFilter filter, int pagingStart, int pagingSize, Integer column, Integer order)
	throws InvalidContentException, InvalidTypeMaskException;

	/**
	 * Takes no arguments and returns a boxed Integer. getRequests below is its no-argument
	 * Content[] counterpart.
	 */
	Integer getNumberOfRequests();

	Content[] getRequests();

	String[] getPendingUsers(Long contentId) throws InvalidContentException;

	Integer getPendingReview(Long contentId) throws InvalidContentException;

	/**
	 * Array form of getPendingReview, returning one Integer per id.
	 */
	Integer[] getPendingReviews(Long[] contentIds) throws InvalidContentException;

	/***************************************************************************
	 * Favorites
	 **************************************************************************/
	Content[] getFavoritesByRoot(Long rootId, ContentFilter filter, Boolean includeSubfolders) throws InvalidTypeMaskException;

	/**
	 * Ids form of getFavoritesByRoot. includeSubfolders is a boxed Boolean and may be null.
	 */
	Long[] getFavoriteByRootIds(Long rootId, ContentFilter filter,
        Boolean includeSubfolders) throws InvalidTypeMaskException;

	/**
	 * Paging form of getFavoritesByRoot, using the column and order parameter names.
	 */
	ResultPage getFavoritesByRootPaging(Long rootId, ContentFilter filter,
        Boolean includeSubfolders, int pagingStart, int pagingSize, Integer column, Integer order) throws InvalidTypeMaskException;

	Boolean isFavorite(Long contentId) throws InvalidContentException;

	Boolean[] areFavorites(Long[] contentIds) throws InvalidContentException;

	/**
	 * Content[] overload of areFavorites. A bare null argument is ambiguous against the Long[]
	 * form.
	 */
	Boolean[] areFavorites(Content[] refs) throws InvalidContentException;

	/**
	 * Void method over Content[], paired with areFavorites(Content[]) as populateTypesOfChildren
	 * is paired with getChildrenTypes.
	 */
	void populateFavorites(Content[] refs) throws InvalidContentException;

	/**
	 * Returns a PendingAccess rather than void, unlike removeFavorite.
	 */
	PendingAccess addFavorite(Long contentId) throws InvalidContentException;

	void addFavoriteForUsers(Long contentId, String[] usersToAdd) throws InvalidContentException, PrivilegeException;

	/**
	 * The batch form still returns a single PendingAccess for all ids.
	 */
	PendingAccess addFavorites(Long[] contentIds) throws InvalidContentException;

	void removeFavorite(Long contentId) throws InvalidContentException;

	void removeFavorites(Long[] contentIds) throws InvalidContentException;

	void removeFavoriteForUsers(Long contentId, String[] usersToAdd) throws InvalidContentException, PrivilegeException;

	/**
	 * Returns Long[] and takes no arguments.
	 */
	Long[] cleanseFavorites();

	void cleanseApprovals();

	/***************************************************************************
	 * Role maps
	 **************************************************************************/
	ContentRoleMap getRoleMap(Long contentId, Boolean effective)
			throws InvalidContentException;

	/**
	 * Returns RoleMapChanges. batch is a boxed Boolean and may be null.
	 */
	RoleMapChanges setRoleMap(Long contentId, ContentRoleMap roleMap, Boolean batch)
			throws InvalidContentException, InvalidUserException, PrivilegeException;

	void setRoleMapForAllVersions(Long contentId, ContentRoleMap roleMap, Boolean inherit)
			throws InvalidContentException, InvalidUserException, PrivilegeException;

	/**
	 * Returns the common RoleMap type, not ContentRoleMap. setRestrictionMap below takes the same
	 * type back.
	 */
	RoleMap getRestrictionMap(Long contentId) throws InvalidContentException, PrivilegeException;

	void setRestrictionMap(Long contentId, RoleMap roleMap) throws InvalidContentException,
			PrivilegeException, InvalidUserException;

	/**
	 * Takes four parallel-looking arrays: role names, a String[][] of users, a Long[] of group
	 * ids, and a String[][] of group names. Matching their lengths and indexes is left to the
	 * caller, since the signature cannot enforce it.
	 */
	void setActorsInRoles(Long contentId, String[] roleNames, String[][] usersByRole,
			Long[] groupIds, String[][] groupNamesByRole) throws InvalidRoleException,
			InvalidContentException, PrivilegeException, InvalidUserException;

	/***************************************************************************
	 * Role sets
	 **************************************************************************/
	ContentRoleSet getRoleSet(Long contentId) throws InvalidContentException;

	/**
	 * Content[] overload of getRoleSets. Passing a bare null is ambiguous against the Long[]
	 * overload below.
	 */
	ContentRoleSet[] getRoleSets(Content[] refs) throws InvalidContentException;

	ContentRoleSet[] getRoleSets(Long[] contentIds) throws InvalidContentException;

	@Deprecated
	ContentRoleSet getRoleSetForUser(String encodedUser, Long contentId)
			throws InvalidContentException, PrivilegeException, InvalidUserException, DeprecatedException;

	@Deprecated
	ContentRoleSet[] getRoleSetsForUser(String encodedUser, Long[] contentIds)
			throws InvalidContentException, PrivilegeException, InvalidUserException, DeprecatedException;

	/**
	 * Group form of the role-set lookup. It is not deprecated, unlike the user forms above it.
	 */
	ContentRoleSet getRoleSetForGroup(Long groupId, Long contentId)
			throws InvalidContentException, PrivilegeException;

	ContentRoleSet[] getRoleSetsForGroup(Long groupId, Long[] contentIds)
			throws InvalidContentException, PrivilegeException;

	/**
	 * Void method over Content[], declaring PrivilegeException as well as InvalidContentException.
	 */
	void populateRoleSets(Content[] refs) throws InvalidContentException, PrivilegeException;

	void populateExtensionInfo(Content[] refs) throws InvalidContentException, PrivilegeException;
	/***************************************************************************
	 * Message Localization
	 **************************************************************************/
	void localize(Content ref);

	/**
	 * Four localize overloads: single or array, each with or without a Locale. None declares an
	 * exception.
	 */
	void localize(Content[] refs);

	void localize(Content ref, Locale locale);

	void localize(Content[] refs, Locale locale);

	/***************************************************************************
	 * Role map operations
	 **************************************************************************/
	void addUserInRole(Long contentId, String role, String encodedUser)
			throws InvalidUserException, InvalidContentException, InvalidRoleException;

	/**
	 * Batch form of addUserInRole, taking a String[] of encoded users and the same single role.
	 */
	void addUsersInRole(Long contentId, String role, String[] encodedUsers)
			throws InvalidUserException, InvalidContentException, InvalidRoleException;

	void removeUserFromRole(Long contentId, String role, String encodedUser)
			throws InvalidUserException, InvalidContentException, InvalidRoleException;

	void removeUsersFromRole(Long contentId, String role, String[] encodedUsers)
			throws InvalidUserException, InvalidContentException, InvalidRoleException;
		
	void addGroupInRole(Long contentId, String roleName, Long groupId) throws InvalidContentException, InvalidRoleException;
		
	void addGroupsInRole(Long contentId, String roleName, Long[] groupIds) throws InvalidContentException, InvalidRoleException;

	void removeGroupFromRole(Long contentId, String roleName, Long groupId) throws InvalidContentException, InvalidRoleException;
		
	/**
	 * Group role operations take the role as roleName, while the user forms call it role. All four
	 * group forms declare only InvalidContentException and InvalidRoleException.
	 */
	void removeGroupsFromRole(Long contentId, String roleName, Long[] groupIds) throws InvalidContentException, InvalidRoleException;	

	/***************************************************************************
	 * Permissions
	 **************************************************************************/
	Long[] getViewable(Long rootId, ContentFilter filter) throws InvalidContentException, InvalidTypeMaskException;

	Long[] getViewableByUser(Long rootId, ContentFilter filter, String encodedUser)
	    throws InvalidUserException, InvalidContentException, InvalidTypeMaskException, DeprecatedException;

	Long[] getEditable(Long rootId, ContentFilter filter) throws InvalidContentException, InvalidTypeMaskException;

	Long[] getEditableByUser(Long rootId, ContentFilter filter, String encodedUser)
	    throws InvalidUserException, InvalidContentException, InvalidTypeMaskException, DeprecatedException;

	/**
	 * Administratable counterpart of getViewable and getEditable, with the same parameters and
	 * exceptions.
	 */
	Long[] getAdministratable(Long rootId, ContentFilter filter) throws InvalidContentException, InvalidTypeMaskException;

	Long[] getAdministratableByUser(Long rootId, ContentFilter filter, String encodedUser)
	    throws InvalidUserException, InvalidContentException, InvalidTypeMaskException, DeprecatedException;
	
	/**
     * returns true if the logged in user is an administrator on the given content
     * @param contentId ID of the content
     * @return returns true if the logged in user is an administrator on the given content
     * @throws InvalidContentException
     */
    Boolean canAdministrate(Long contentId) throws InvalidContentException;

    /**
     * returns true if the logged in user is an administrator on all given contents
     * @param contentIds IDs of the content
     * @return returns true if the logged in user is an administrator on all given contents
     * @throws InvalidContentException
     */
    Boolean[] canAdministrate(Long[] contentIds) throws InvalidContentException;

    /**
     * returns true if the logged in user is an administrator on all given contents
     * @param refs the content
     * @return returns true if the logged in user is an administrator on all given contents
     * @throws InvalidContentException
     */
    Boolean[] canAdministrate(Content[] refs) throws InvalidContentException;
	
    /**
     * returns true if the given user is an administrator on the given content
     * @param contentId ID of the content
     * @param username username to look up security for
     * @return returns true if the given user is an administrator on the given content
     * @throws InvalidContentException
     */
    Boolean canUserAdministrate(Long contentId, String username) throws InvalidUserException, InvalidContentException, DeprecatedException;

    /**
     * returns true if the given user is an administrator on all given contents
     * @param contentIds IDs of the content
     * @param username username to look up security for
     * @return returns true if the given user is an administrator on all given contents
     * @throws InvalidContentException
     */
    Boolean[] canUserAdministrate(Long[] contentIds, String username) throws InvalidUserException, InvalidContentException;

    /**
     * returns true if the given group is an administrator on the given content
     * @param contentId ID of the content
     * @param groupId groupId to look up security for
     * @return returns true if the given group is an administrator on the given content
     * @throws InvalidContentException
     */
    Boolean canGroupAdministrate(Long contentId, Long groupId) throws InvalidContentException;

    /**
     * returns true if the given group is an administrator on all given contents
     * @param contentIds IDs of the content
     * @param groupId groupId to look up security for
     * @return returns true if the given group is an administrator on all given contents
     * @throws InvalidContentException
     */
    Boolean[] canGroupAdministrate(Long[] contentIds, Long groupId) throws InvalidContentException;
	
	/**
	 * Boxed Boolean result. The next two methods give the edit and administrate counterparts with
	 * the same shape.
	 */
	Boolean isViewNotRestricted(Long contentId) throws InvalidContentException;
	
	Boolean isEditNotRestricted(Long contentId) throws InvalidContentException;
	
	Boolean isAdministrateNotRestricted(Long contentId) throws InvalidContentException;
	
    Boolean canEdit(Long contentId) throws InvalidContentException;

    Boolean[] canEdit(Long[] contentIds) throws InvalidContentException;

    Boolean[] canEdit(Content[] refs) throws InvalidContentException;

    /**
     * The single-id canUserEdit declares DeprecatedException, but the array form below does not.
     */
    Boolean canUserEdit(Long contentId, String username) throws InvalidUserException, InvalidContentException, DeprecatedException;

    Boolean[] canUserEdit(Long[] contentIds, String username) throws InvalidUserException, InvalidContentException;

    Boolean canGroupEdit(Long contentId, Long groupId) throws InvalidContentException;

    Boolean[] canGroupEdit(Long[] contentIds, Long groupId) throws InvalidContentException;

    Boolean canView(Long contentId) throws InvalidContentException;

    Boolean[] canView(Long[] contentIds) throws InvalidContentException;

    Boolean[] canView(Content[] refs) throws InvalidContentException;

    /**
     * As with canUserEdit, only the single-id canUserView declares DeprecatedException.
     */
    Boolean canUserView(Long contentId, String username) throws InvalidUserException, InvalidContentException, DeprecatedException;

    Boolean[] canUserView(Long[] contentIds, String username) throws InvalidUserException, InvalidContentException;

    Boolean canGroupView(Long contentId, Long groupId) throws InvalidContentException;

    Boolean[] canGroupView(Long[] contentIds, Long groupId) throws InvalidContentException;

	Integer getAccessLevel(Long contentId, Integer role) throws InvalidContentException,
			InvalidTypeMaskException;
	
	/**
	 * Overloads differ only in Integer versus int role. getAccessLevel(id, 1) picks this int form
	 * because it needs no boxing; getAccessLevel(id, Integer.valueOf(1)) picks the Integer form;
	 * getAccessLevel(id, null) can only match the Integer form.
	 */
	Integer getAccessLevel(Long contentId, int role) throws InvalidContentException,
			InvalidTypeMaskException;

	Integer[] getAccessLevel(Long[] contentIds, Integer role) throws InvalidContentException,
			InvalidTypeMaskException;
	
	/**
	 * The same int-versus-Integer split applies to the array forms, so a literal role selects this
	 * overload.
	 */
	Integer[] getAccessLevel(Long[] contentIds, int role) throws InvalidContentException,
			InvalidTypeMaskException;

	Integer getAccessLevelForUser(Long contentId, Integer roleSet, String encodedUser)
			throws InvalidUserException, InvalidContentException, InvalidTypeMaskException, DeprecatedException;

	/**
	 * Array form for one user across several ids. It declares the same four exceptions as the
	 * single form.
	 */
	Integer[] getAccessLevelForUser(Long[] contentIds, Integer roleSet, String encodedUser)
			throws InvalidUserException, InvalidContentException, InvalidTypeMaskException, DeprecatedException;

	/***************************************************************************
	 * What's new
	 **************************************************************************/
	Content[] getWhatsNew(Long rootId, Integer days, ContentFilter filter)
			throws InvalidTypeMaskException, InvalidContentException;

	/**
	 * Ids form of getWhatsNew. days is a boxed Integer.
	 */
	Long[] getWhatsNewIds(Long rootId, Integer days, ContentFilter filter)
			throws InvalidTypeMaskException, InvalidContentException;

	ResultPage getWhatsNewPaging(Long rootId, Integer days, ContentFilter filter,
			int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending) throws InvalidTypeMaskException,
			InvalidContentException;

	/***************************************************************************
	 * Personal
	 **************************************************************************/
	void setPersonalId(Long contentId) throws InvalidContentException;

	/**
	 * The personal readers all declare InvalidPersonalContentException, while setPersonalId
	 * declares InvalidContentException.
	 */
	Long getPersonalId() throws InvalidPersonalContentException;

	Content getPersonal() throws InvalidPersonalContentException;

	Long[] getPersonalAndTeamsIds(ContentFilter filter) throws InvalidPersonalContentException;

	Content[] getPersonalAndTeams(ContentFilter filter) throws InvalidPersonalContentException;

	/**
	 * Paging form of getPersonalAndTeams. It takes only the filter and the paging and sort
	 * arguments.
	 */
	ResultPage getPersonalAndTeamsPaging(ContentFilter filter, int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending) throws InvalidPersonalContentException;

	/***************************************************************************
	 * Permissions browsing
	 **************************************************************************/
	Content[] browse(Long rootId, ContentFilter filter) throws InvalidContentException, PrivilegeException;

	Long[] browseIds(Long rootId, ContentFilter filter) throws InvalidContentException, PrivilegeException;

	/**
	 * Paging form of browse, with the same two exceptions.
	 */
	ResultPage browsePaging(Long rootId, ContentFilter filter,
				int pagingStart, int pagingSize, Integer sortColumn, Integer sortAscending)
				throws InvalidContentException, PrivilegeException;

	/***************************************************************************
	 * Download log
	 **************************************************************************/
	Integer getDownloadLogType();

	/***************************************************************************
	 * Username updates
	 **************************************************************************/
	void updateUsernames(String[] oldUsernames, String[] newUsernames, long timeoutMillis)
			throws IllegalArgumentException, PrivilegeException, DuplicateNameException;

	/**
	 * Neither rollbackUpdateUsernames nor commitUpdateUsernames takes an argument, so what they
	 * act on is not passed in the call.
	 */
	void rollbackUpdateUsernames();

	void commitUpdateUsernames();

	/***************************************************************************
	 * Special sub-roots
	 **************************************************************************/
	@Deprecated
	Long getSystemId(String type);

	/**
	 * Deprecated array form of getSystemId, taking String[] types and returning Long[].
	 */
	@Deprecated
	Long[] getSystemIds(String[] types);

	@Deprecated
	String[] getSystemNames();

	@Deprecated
	void setSystemId(String type, Long contentId) throws InvalidContentException;

	/**
	 * Declares IllegalArgumentException, which as a java.lang runtime exception need not be
	 * listed. Listing it here only documents it for callers.
	 */
	@Deprecated
	void setSystemIds(String[] types, Long[] contentIds) throws InvalidContentException, IllegalArgumentException;

	@Deprecated
	void setRoot(String type, Long contentId) throws InvalidContentException;

	/**
	 * Not deprecated, unlike setRoot, and it takes only the content id with no type string.
	 */
	void setAsRoot(Long contentId) throws InvalidContentException;

	/***************************************************************************
	 * Suggestions
	 **************************************************************************/
	String suggest(String prefix, int limit, SuggestParam[] options, Boolean fragment);
	/**
	 * Same as the four-argument suggest, with a trailing Long[] of content ids.
	 */
	String suggest(String prefix, int limit, SuggestParam[] options, Boolean fragment, Long[] contentIds);

	/***************************************************************************
	 * Counters
	 **************************************************************************/
    Integer adjustCounter(Long contentId, Integer delta) throws InvalidContentException, PrivilegeException,
    InvalidTypeMaskException;

    /**
     * Overloads take Integer or Double deltas. adjustCounter(id, 1) binds to the Integer form
     * because an int boxes only to Integer; adjustCounter(id, 1.0) binds here; adjustCounter(id,
     * null) is ambiguous and will not compile without a cast.
     */
    Double adjustCounter(Long contentId, Double delta) throws InvalidContentException, PrivilegeException,
    InvalidTypeMaskException;
	
	/***************************************************************************
	 * Knowledge centers
	 **************************************************************************/
	void moveKnowledgeCenter(Long fromId, Long toId) throws InvalidContentException, PrivilegeException,
			IllegalRecursionException, InvalidStateException;

	/**
	 * Batch form of moveKnowledgeCenter, declaring the same four exceptions including
	 * InvalidStateException.
	 */
	void moveKnowledgeCenters(Long[] fromIds, Long toId) throws InvalidContentException, PrivilegeException,
			IllegalRecursionException, InvalidStateException;
	
    /**
     * Returns a primitive boolean, unlike most checks here, and declares four different
     * invalid-kind exceptions.
     */
    boolean validateTypedValues(TypedValue[] typedValues)
        throws InvalidDocumentException, InvalidFolderException, InvalidKnowledgeCenterException, InvalidCommunityException;

	/**
	 * Deprecated, and it returns the concrete HashMap type rather than Map, so any implementation
	 * must return a HashMap or a subclass of it.
	 */
	@Deprecated
    HashMap<String, Integer> getPublishedTopicHighMessage(String topic);

	@Deprecated
    HashMap<String, Integer> getSubscribedTopicHighMessage(String topic);

	/**
	 * Deprecated, and takes no topic argument, unlike the two high-message readers above.
	 */
	@Deprecated
    String[] getSubscribedTopics();

	@Deprecated
	String[] getPublishedTopics();

	Long getIdByUuid(@ConvertWith(UuidParameterConverter.class) String uuid);

	Long[] getIdsByUuid(@ConvertWith(UuidParameterConverter[].class) String[] uuids);
	
	/**
	 * Varargs: getDatatypeIds() with no arguments passes a zero-length Long[], while a single
	 * Long[] argument is passed through as the array itself.
	 */
	Long[] getDatatypeIds(Long... typeIds);
}
