package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.ResultList;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.SuggestParam;
import com.torneno.suiteapi.common.exceptions.InvalidDataFormatException;
import com.torneno.suiteapi.common.exceptions.InvalidDocumentException;
import com.torneno.suiteapi.common.exceptions.InvalidFolderException;
import com.torneno.suiteapi.common.exceptions.InvalidKnowledgeCenterException;
import com.torneno.suiteapi.common.exceptions.InvalidOperationException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.InvalidVersionException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.StorageLimitException;
import com.torneno.suiteapi.metadata.Metadata;

/**
 * A collection of all of the operations that may be performed on Document, Link, and Version objects.
 */
@Deprecated
public interface DocumentService extends ContextSensitiveService 
{
  /**
   * Upload a new document.
   * 
   * Input: 
   * document object with all fields pre-populated that relate to the document itself: name, description, expiration,
   * folderid (or foldername), changesApproval.
   * 
   * Output: the created document.
   */
   static public final boolean createDocument$UPDATES = true;
   /**
    * Each method in this interface is paired, by name, with a $UPDATES flag just above it.
    * Throughout the interface the flag is true for methods that change stored data and false for
    * lookups, so a new method should get a flag that follows the same rule. createDocument also
    * declares StorageLimitException, which the update methods do not.
    */
   public Document createDocument(Document document) 
   throws 
   InvalidUserException, 
   InvalidFolderException, 
   InvalidDocumentException, 
   PrivilegeException,
   StorageLimitException;

  /**
   * Upload multiple, new documents (Batch Mode).
   * 
   * Output: the created documents.
   */
  static public final boolean createDocuments$UPDATES = true;
  public Document[] createDocuments(Document[] documents) 
  throws 
  InvalidUserException, 
  InvalidFolderException, 
  InvalidDocumentException, 
  PrivilegeException,
  StorageLimitException;
  
  /**
   * Updates the Document object located in the data dictionary with the provided values 
   * (all Document fields relating to the document) except for: the actual content, id, version numbers, status, approved, owner.
   * 
   * Input: document object (complete with fields pre-populated to be updated)
   */
  static public final boolean updateDocument$UPDATES = true;
  /**
   * Status, approved and version numbers are not changed by this call. To change approval, use
   * approveChangesForDocument or rejectChangesForDocument rather than setApproved on the object
   * passed here.
   */
  public void updateDocument(Document document) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException, 
  InvalidFolderException;
  
  /**
   * Updates multiple, existing Documents (Batch Mode).
   * 
   * @param documents the documents to update
   * @throws InvalidUserException
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   * @throws InvalidFolderException
   */
   static public final boolean updateDocuments$UPDATES = true;
   public void updateDocuments(Document[] documents) 
   throws
   InvalidUserException, 
   PrivilegeException, 
   InvalidDocumentException, 
   InvalidFolderException;
  
  /**
   * Updates the forum id for a particular document.
   * 
   * @param d
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   */
  static public final boolean updateForumForDocument$UPDATES = true;
  public void updateForumForDocument(Document d)
  throws
  InvalidDocumentException,
  PrivilegeException;
  
  /**
   * Updates the forum ids for a list of particular documents.
   * 
   * @param d
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   */
  static public final boolean updateForumForDocuments$UPDATES = true;
  public void updateForumForDocuments(Document[] d)
  throws
  InvalidDocumentException,
  PrivilegeException;
  
  /**
   * Deletes the specified Document (along with all versions and links to the Document).
   * 
   * @param documentId
   * @throws InvalidUserException
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   */
  static public final boolean deleteDocument$UPDATES = true;
  /**
   * Deprecated. The removal reaches every version and every folder link of the document, so
   * deleteVersion or deleteLink should be used when only one of those is to go.
   */
  @Deprecated
  public void deleteDocument(Long documentId) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException;
  
  /**
   * This method will delete an array of documents.
   * 
   * @param documentIds_ A list of documents to delete
   * @throws InvalidUserException
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   */
  static public final boolean deleteDocuments$UPDATES = true;
  @Deprecated
  public void deleteDocuments(Long[] documentIds_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;

  /**
   * Returns the specified Document.
   * 
   * @param documentId_
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidUserException
   */
  static public final boolean getDocument$UPDATES = false;
  /**
   * Takes no version argument. getVersion with Document.CURRENT_VERSION is the call that names the
   * current version explicitly.
   */
  public Document getDocument(Long documentId_) 
  throws
  InvalidDocumentException, 
  PrivilegeException,
  InvalidUserException;
  
  /**
   * Identical to getDocuments, but pages and sorts the result.
   * @param documentIds
   * @param startIndex
   * @param endIndex
   * @param sortBy
   * @param sortDirection
   * @return
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidUserException
   */
  static public final boolean getDocumentsPaging$UPDATES = false;
  /**
   * The sort code is an Integer, the same type as the Document.SORT_BY_ constants, while
   * sortDirection is a separate Integer.
   */
  public ResultPage getDocumentsPaging(Long[] documentIds, int startIndex, int endIndex, Integer sortBy, Integer sortDirection) 
  throws
  InvalidDocumentException, 
  PrivilegeException,
  InvalidUserException;
  
  /**
   * Does the same as getDocument only intended for transactions on multiple documents.
   *
   * @param documentIds_ A list of documents to obtain meta-information about
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidUserException
   */
  static public final boolean getDocuments$UPDATES = false;
  @Deprecated
  public Document[] getDocuments(Long[] documentIds_) 
  throws
  InvalidDocumentException, 
  PrivilegeException,
  InvalidUserException;
  
  /**
   * Moves the document to the specified folder.
   * 
   * Input: documentId folderId
   */
  static public final boolean moveDocument$UPDATES = true;
  /**
   * This call takes only IDs, so any Document object the caller already holds keeps its old folder
   * fields. Fetch the document again to see the move.
   */
  public void moveDocument(Long documentId, Long folderId) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidFolderException, 
  InvalidDocumentException;

  /**
   * Moves multiple documents to the specified folder.
   */
  static public final boolean moveDocuments$UPDATES = true;
  public void moveDocuments(Long[] documentIds, Long folderId) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidFolderException, 
  InvalidDocumentException;

  /**
   * Unlocks the specified document.
   */
  static public final boolean unlockDocument$UPDATES = true;
  public void unlockDocument(Long documentId) 
  throws
  InvalidUserException, 
  InvalidDocumentException,
  PrivilegeException;

  /**
   * Locks the specified document.
   */
  static public final boolean lockDocument$UPDATES = true;
  /**
   * The lock is read back through getLockedAt, getLockedBy and getLockedByUsername on a Document
   * fetched after this call, since no Document is passed in.
   */
  public void lockDocument(Long documentId) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException;

  /**
   * Removes the link between a document and a folder.
   * 
   * @throws InvalidUserException
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   * @throws InvalidFolderException
   */
  static public final boolean deleteLink$UPDATES = true;
  /**
   * Removes only the folder link. deleteDocument is the call that removes the document itself.
   */
  public void deleteLink(Long documentId, Long folderId) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException,
  InvalidFolderException;
  
  /**
   * Removes the links between a set of documents and a folder.
   */
  static public final boolean deleteLinks$UPDATES = true;
  public void deleteLinks(Long[] documentId, Long folderId) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException,
  InvalidFolderException;
 
  
  static public final boolean createLink$UPDATES = true;
  public void createLink(Long documentId, Long folderId) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException,
  InvalidFolderException;
  
  static public final boolean createLinks$UPDATES = true;
  /**
   * Links every listed document to the one folder given. The overload below takes an array of
   * folders instead.
   */
  public void createLinks(Long[] documentIds, Long folderIds) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException,
  InvalidFolderException;
  
  /**
   * This overload has no flag of its own. A Java interface can hold only one field named
   * createLinks$UPDATES, so that flag covers both overloads.
   */
  public void createLinks(Long[] documentIds, Long[] folderIds) 
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException,
  InvalidFolderException;
  
  /**
   * Adds a new Version of the Document (with the given contents).

    Input:
    document object with all fields pre-populated related to the document itself
    
    Output: the new version of the document.
   */
  static public final boolean createVersion$UPDATES = true;
  /**
   * Unlike createDocument, this also declares InvalidOperationException, so a caller has one more
   * failure to handle when adding a version.
   */
  public Document createVersion(Document document)
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException,
  InvalidFolderException,
  StorageLimitException,
  InvalidOperationException;
  
  /**
   * Creates new versions for multiple documents.
   * 
   * @param documents the documents to create versions for
   * @return the new versions
   * @throws InvalidUserException
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   * @throws InvalidFolderException
   * @throws StorageLimitException
   * @throws InvalidOperationException
   */
  static public final boolean createVersions$UPDATES = true;
  public Document[] createVersions(Document[] documents)
  throws
  InvalidUserException, 
  PrivilegeException, 
  InvalidDocumentException,
  InvalidFolderException,
  StorageLimitException,
  InvalidOperationException;

  /**
   * Deletes the specified Document version.
   * 
   * Input: documentId versionId
   * 
   * Output: none
   * 
   * @throws InvalidUserException
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   */
  static public final boolean deleteVersion$UPDATES = true;
  /**
   * versionId is an Integer here, as in getVersion, whereas Document.getVersionId returns a Long.
   * The value must be narrowed to int before it can be passed.
   */
  @Deprecated
  public void deleteVersion(Long documentId, Integer versionId) 
  throws
  InvalidUserException, 
  PrivilegeException,
  InvalidDocumentException;

  /**
   * Same as above but for multiple versions.
   * @param versionDocument
   * @param versionId
   * @throws InvalidUserException
   * @throws PrivilegeException
   * @throws InvalidDocumentException
   */
  static public final boolean deleteVersions$UPDATES = true;
  @Deprecated
  public void deleteVersions(Long versionDocument, Integer[] versionId) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  /**
   * Returns the version of the document specified.
   * 
   * Does the same thing as getDocument only with versions.
   * 
   * @param documentId_
   * @param versionId_
   *          The version Id, may also be -1 which will give the current version
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidVersionException 
   */
  static public final boolean getVersion$UPDATES = false;
  /**
   * Passing Document.CURRENT_VERSION, which is -1, selects the current version.
   */
  public Document getVersion(Long documentId_, Integer versionId_) 
  throws
  InvalidDocumentException, 
  PrivilegeException, 
  InvalidVersionException;
  
  /**
   * Performs getVersions but paginates and sorts the result.
   * 
   * @param documentId_
   * @param versionId_
   * @param startIndex_
   * @param endIndex_
   * @param sortBy
   * @param sortDirection
   * @return
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidVersionException
   */
  static public final boolean getVersionsPaging$UPDATES = false;
  /**
   * getAllVersionsForDocumentPaging takes no version list, and is the one to use when every
   * version is wanted.
   */
  public ResultPage getVersionsPaging(Long documentId_, Integer[] versionId_, int startIndex_, int endIndex_, Integer sortBy, Integer sortDirection) 
  throws
  InvalidDocumentException,
  PrivilegeException, 
  InvalidVersionException;
  
  /**
   * Does the same thing as getVersion only with multiple versions.
   * 
   * @param documentId_
   * @param versionIds_
   *          An array of Version Ids, if containing -1 then it will give the
   *          current version
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidVersionException
   */
  static public final boolean getVersions$UPDATES = false;
  @Deprecated
  public Document[] getVersions(Long documentId_, Integer[] versionIds_) 
  throws
  InvalidDocumentException, 
  PrivilegeException, 
  InvalidVersionException;

  /**
   * Returns an array of Document objects with details for the specified
   * document including the current version and all previous versions.
   * 
   * Input: documentId
   * 
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   */
  static public final boolean getAllVersionsForDocument$UPDATES = false;
  @Deprecated
  public Document[] getAllVersionsForDocument(Long documentId) 
  throws
  InvalidDocumentException,
  PrivilegeException;
  
  static public final boolean getAllVersionsForDocumentPaging$UPDATES = false;
  public ResultPage getAllVersionsForDocumentPaging(Long documentId_, final int beginIndex_, int endIndex_, Integer sortBy, Integer sortDirection) 
  throws
  InvalidDocumentException, 
  PrivilegeException;
  
  /**
   * Approves the pending changes for the specified document.
   */
  static public final boolean approveChangesForDocument$UPDATES = true;
  /**
   * For a document whose changesRequireApproval is set and whose approved flag is false, this is
   * the call that makes it approved, as described on Document's approved field.
   */
  public void approveChangesForDocument(Long documentId_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  static public final boolean approveChangesForDocuments$UPDATES = true;
  public void approveChangesForDocuments(Long[] documentIds_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  static public final boolean rejectChangesForDocument$UPDATES = true;
  public void rejectChangesForDocument(Long documentId_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  static public final boolean rejectChangesForDocuments$UPDATES = true;
  public void rejectChangesForDocuments(Long[] documentIds_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  static public final boolean approveChangesForVersion$UPDATES = true;
  public void approveChangesForVersion(Long documentId_, Integer versionId_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  static public final boolean approveChangesForVersions$UPDATES = true;
  public void approveChangesForVersions(Long[] documentIds_, Integer[] versionIds_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  static public final boolean rejectChangesForVersion$UPDATES = true;
  public void rejectChangesForVersion(Long documentId_, Integer versionId_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  static public final boolean rejectChangesForVersions$UPDATES = true;
  public void rejectChangesForVersions(Long[] documentIds_, Integer[] versionIds_) 
  throws
  InvalidUserException,
  PrivilegeException,
  InvalidDocumentException;
  
  /**
   * Get the current user's favorite documents.
   * @param maxResults The maximum number to return.
   * @param sortBy The value to sort by when returning the results.
   * @return The document objects of the user's favorite documents.
   * @throws InvalidUserException
   */
  static public final boolean getFavoriteDocuments$UPDATES = false;
  /**
   * This deprecated form takes a String sort key, the type of the Document.SORT_COLUMN_ constants.
   * getFavoriteDocumentsPaging takes an Integer code and a direction instead.
   */
  @Deprecated
  public Document[] getFavoriteDocuments(Integer maxResults, String sortBy) 
  throws InvalidUserException;
  
  static public final boolean getFavoriteDocumentsPaging$UPDATES = false;
  public ResultPage getFavoriteDocumentsPaging(int beginIndex_, int endIndex_, Integer sortBy, Integer sortDirection) 
  throws InvalidUserException;
  
  /**
   * Adds the provided document ID to the list of the current user's favorite
   * documents.
   * 
   * @param documentId_
   *          the document's id to be added to favorites
   * @throws InvalidUserException
   * @throws InvalidDocumentException 
   */
  static public final boolean addDocumentToFavorites$UPDATES = true;
  public void addDocumentToFavorites(Long documentId_) 
  throws
  InvalidUserException,
  InvalidDocumentException;
  
  /**
   * Adds an array of document IDs to the list of the current user's favorite
   * documents.
   * 
   * @param documentIds_
   *          the array of document IDs to be added to favorites
   * @throws InvalidUserException
   * @throws InvalidDocumentException 
   */
  static public final boolean addDocumentsToFavorites$UPDATES = true;
  /**
   * The array form also declares InvalidDataFormatException, which the single-ID form does not.
   * Code that switches between them must handle it.
   */
  public void addDocumentsToFavorites(Long[] documentIds_) 
  throws
  InvalidUserException,
  InvalidDocumentException, 
  InvalidDataFormatException;
  
  /**
   * Removes the provided document ID from the list of the current user's
   * favorite documents.
   * 
   * @param documentId_
   *          the document's id to be removed from favorites
   * @throws InvalidUserException
   * @throws InvalidDocumentException 
   */
  static public final boolean removeDocumentFromFavorites$UPDATES = true;
  public void removeDocumentFromFavorites(Long documentId_) 
  throws
  InvalidUserException,
  InvalidDocumentException;
  
  /**
   * Removes the provided document IDs from the list of the current user's
   * favorite documents.
   * 
   * @param documentIds_
   *          the array of document IDs to be removed from favorites
   * @throws InvalidUserException
   * @throws InvalidDocumentException 
   */
  static public final boolean removeDocumentsFromFavorites$UPDATES = true;
  /**
   * As with adding favorites, only the array form declares InvalidDataFormatException.
   */
  public void removeDocumentsFromFavorites(Long[] documentIds_) 
  throws
  InvalidUserException,
  InvalidDocumentException, 
  InvalidDataFormatException;
  
  /**
   * Identical to getDocument but adds return of the content.
   * 
   * @param documentId_
   * @param versionId_
   *          a Version Id of -1 indicates the current version
   * @param contentType_
   *          The content type
   * @return
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidOperationException 
   */
  static public final boolean downloadDocument$UPDATES = false;
  /**
   * Pass Document.CURRENT_VERSION here for the current version.
   */
  public Document downloadDocument(Long documentId_, Integer versionId_, int contentType_) 
  throws
  InvalidDocumentException, 
  PrivilegeException,
  InvalidOperationException;
  
  /**
   * Downloads multiple documents.
   * 
   * @param documentIds_ Array of document IDs
   * @param versionId_ Version ID of documents (must be the same)
   * @param exportFormat_ the export format
   * @return Array of documents matching the document IDs.
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   */
  static public final boolean downloadDocuments$UPDATES = false;
  /**
   * A single versionId_ applies to every ID in the array, so different versions cannot be mixed in
   * one call. Unlike downloadDocument, this does not declare InvalidOperationException.
   */
  public Document[] downloadDocuments(Long[] documentIds_, Integer versionId_, int exportFormat_) 
  throws
  InvalidDocumentException,
  PrivilegeException;
  
  /**
   * Undeletes the specified Document.
   * 
   * @param documentId_
   * @throws InvalidUserException
   * @throws InvalidDocumentException
   * @throws PrivilegeException 
   */  
  static public final boolean undeleteDocument$UPDATES = true;
  public void undeleteDocument(Long documentId_) 
  throws
  InvalidUserException, 
  InvalidDocumentException,
  PrivilegeException;
  
  /**
   * Sets the expiration date of the specified documents to null (which means the files will persist indefinitely).
   * 
   * @param kcId_
   * @param documentIds_
   * @throws InvalidUserException
   * @throws InvalidDocumentException
   * @throws PrivilegeException
   * @throws InvalidKnowledgeCenterException 
   */
  static public final boolean unexpireDocuments$UPDATES = true;
  /**
   * This is the only method here that declares InvalidKnowledgeCenterException, which goes with
   * the kcId_ argument.
   */
  public void unexpireDocuments(Long kcId_, Long[] documentIds_)
  throws
  PrivilegeException,
  InvalidUserException, 
  InvalidDocumentException,
  InvalidKnowledgeCenterException;
  
  /**
   * Validates an array of document IDs.
   */
  static public final boolean validateDocumentIds$UPDATES = false;
  public Integer[] validateDocumentIds(Long[] objVector_);
  
  /**
   * Validates a single document ID.
   */
  static public final boolean validateDocumentId$UPDATES = false;
  public Integer validateDocumentId(Long objVector_);

  /**
   * Search the documents in the Data Dictionary/System.
   * 
   * @param searchString_ the string to search by.
   * @param startRow_ the starting row for paging.
   * @param numRows_ the number of rows requested.
   * @return An array of containing search results documents.
   * @throws InvalidUserException if the current user is not valid.
   */
  static public final boolean searchDocuments$UPDATES = false;
  /**
   * Deprecated. searchDocumentsPaging adds sorting and takes the same startRow_ and numRows_
   * arguments.
   */
  @Deprecated
  public Document[] searchDocuments(String searchString_, int startRow_, int numRows_) 
  throws InvalidUserException;
  
  /**
   * Searches the documents and returns a page of results.
   * @param searchString_
   * @param startRow_
   * @param numRows_
   * @param sortBy
   * @param sortDirection
   * @throws InvalidUserException
   */
  static public final boolean searchDocumentsPaging$UPDATES = false;
  /**
   * Unlike the other paging methods, which take a begin and an end index, this one takes a
   * starting row and a row count.
   */
  public ResultPage searchDocumentsPaging(String searchString_, int startRow_, int numRows_, Integer sortBy, Integer sortDirection) 
  throws InvalidUserException;
  
  /**
   * Retrieve an array identifying the metadata associated with the document.
   * @param documentId_ The document to retrieve the metadata for.
   * @return An array of metadata identifying objects that are associated with the document.
   * @throws InvalidDocumentException
   */
  static public final boolean getMetadataIdsForDocument$UPDATES = false;
  @Deprecated
  public Metadata[] getMetadataIdsForDocument(Long documentId_) 
  throws InvalidDocumentException;
  
  /**
   * Retrieve an array identifying the metadata of the specified type associated with 
   * the document.
   * @param documentId_ The document to retrieve the metadata for.
   * @param metadataType_ Returns only the metadata of a particular type.
   * @return An array of metadata identifying objects of the specified type that are associated with the document.
   * @throws InvalidDocumentException
   */
  static public final boolean getMetadataIdsForDocumentByType$UPDATES = false;
  @Deprecated
  public Metadata[] getMetadataIdsForDocumentByType(Long documentId_, String metadataType_) 
  throws InvalidDocumentException;
  
  /**
   * Associate an array of metadata identifying objects with the document.
   * @param documentId_ The document to associate the metadata with.
   * @param metadataIds_ The metadata identifying objects that are to be associated with the document.
   * @throws InvalidDocumentException
   */
  static public final boolean setMetadataIdsForDocument$UPDATES = true;
  /**
   * This call changes the stored associations, while Document.setMetadataIds changes only the
   * object in memory.
   */
  @Deprecated
  public void setMetadataIdsForDocument(Long documentId_, Metadata[] metadataIds_) 
  throws InvalidDocumentException;
  
  /**
   * Returns a page of the specified documents that are viewable.
   * @param documentIds
   * @param beginIndex
   * @param endIndex
   * @param sortCriteria
   * @param sortDirection
   * @throws InvalidUserException
   * @throws InvalidDocumentException
   */
  static public final boolean getViewableDocumentsPaging$UPDATES = false;
  /**
   * Declares InvalidDocumentException but not PrivilegeException, unlike getDocumentsPaging.
   */
  public ResultPage getViewableDocumentsPaging(Long[] documentIds, int beginIndex, int endIndex, 
      Integer sortCriteria, Integer sortDirection) 
  throws InvalidUserException,
  InvalidDocumentException;
  
  /**
   * A simple list of Document objects.
   * 
   * @param docIds Documents
   * @return List of Documents
   */
  static public final boolean getDocumentsList$UPDATES = false;
  /**
   * Declares no checked exceptions, unlike getDocuments.
   */
  public ResultList getDocumentsList(Long[] docIds);
  
  /**
   * Retrieves the document Oid for a string that represents a system document.
   * @param systemDocumentName_ An internal identifier for a system document.
   * @return Document Id of specified system document
   * @throws InvalidDocumentException
   */
  static public final boolean getSystemDocumentId$UPDATES = false;
  @Deprecated
  public Long getSystemDocumentId(String systemDocumentName_) 
  throws InvalidDocumentException;
  
  /**
   * Sets the document Oid for a string that represents a particular system document.
   * @param systemDocumentName_ An internal identifier for a system document.
   * @param documentId_ Document Id of the system document specified by the above parameter
   * @throws InvalidDocumentException
   */
  static public final boolean setSystemDocumentId$UPDATES = true;
  /**
   * Pairs with getSystemDocumentId, which looks up the ID stored for the same name.
   */
  @Deprecated
  public void setSystemDocumentId(String systemDocumentName_, Long documentId_) 
  throws InvalidDocumentException;
  
  /**
   * Returns suggestions for the given search.
   * @param searchText
   * @param numRows_
   * @param propertiesToSearch
   * @param ascending
   * @return
   */
  static public final boolean suggest$UPDATES = false;
  /**
   * The flag above also covers the overload below that takes folder IDs, since only one
   * suggest$UPDATES field can exist.
   */
  public String suggest(String searchText, int numRows_, SuggestParam[] propertiesToSearch, Boolean ascending);
  
  
  /**
   * Same thing as above except an array of folder ids can also be passed.
   * @param searchText
   * @param numRows_
   * @param propertiesToSearch
   * @param ascending
   * @param folderId
   * @return
   */
  public String suggest(String searchText, int numRows_, SuggestParam[] propertiesToSearch, Boolean ascending, Long[] folderId);
  
  
  /**
   * Retrieves the content ID associated with a documentId
   *
   * @param documentId One document id
   * @return id of content
   */
  static public final boolean getContentIdForDocumentId$UPDATES = false;
  /**
   * This and the three content ID lookups that follow declare no checked exceptions.
   * getContentIdForDocumentId and getDocumentIdForContentId map in opposite directions.
   */
  public Long getContentIdForDocumentId(Long documentId);
  
  /**
   * Retrieves the content IDs associated with a set of documentIds
   * @param documentId An array of ids corresponding to a set of documents
   * @return ids of content
   */
  static public final boolean getContentIdsForDocumentIds$UPDATES = false;
  public Long[] getContentIdsForDocumentIds(Long[] documentId);
  
  /**
   * Retrieves the document ID associated with a contentId
   *
   * @param contentId a content ID
   * @return id of corresponding document
   */
  static public final boolean getDocumentIdForContentId$UPDATES = false;
  public Long getDocumentIdForContentId(Long contentId);

  /**
   * Retrieves the document IDs associated with a set of contentIds
   * @param contentId an array of content ID values
   * @return ids of corresponding documents
   */
  static public final boolean getDocumentIdsForContentIds$UPDATES = false;
  public Long[] getDocumentIdsForContentIds(Long[] contentId);
}
