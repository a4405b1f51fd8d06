package com.torneno.suiteapi.collaboration;

import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.suiteapi.common.LocalId;
import com.torneno.suiteapi.metadata.Metadata;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Definition for a document in the data dictionary/system.
 */
@Deprecated
public class Document implements LocalId, Cloneable, Serializable
{
  /**
   * The document's locally unique identifier (primary key value).
   *
   * Units : None Valid Values : N/A Required : N/A Update : N/A
   */

  private Long _id;

  /**
   * The ID of the document in the file system.
   *
   * Units : None Valid Values : Positive numbers Required : Yes Update : Yes
   */
  private Long _fileSystemId;

  /**
   * The name of the partition where the document is stored.
   *
   * Units : None Valid Values : N/A Required : No Update : No
   */
  private String _partition;

  /**
   * The name of the document.
   *
   * Units : None Valid Values : N/A Required : Yes Update : No
   */
  private String _name;

  /**
   * The extension for the document.
   *
   * Units : None Valid Values : Any string Required : Yes Update : N/A
   */
  private String _extension;

  /**
   * The description for the document.
   *
   * Units : None Valid Values : Any string Required : No Update : Yes
   */
  private String _description;

  /**
   * The date and time when the document expires from the respository.
   *
   * Units : System time Valid Values : Any time Required : No Update : Yes
   */
  private Timestamp _expirationDate;

  /**
   * Name of the folder that the document resides in.
   *
   * Units : None Valid Values : N/A Required : No Update : N/A
   */
  private String _folderName;

  /**
   * ID of the folder that the document resides in.
   *
   * Units : None Valid Values : Any valid folder id Required : Inferred from
   * folder name. Update : Yes
   */
  private Long _folderId;

  /**
   * Full path name of the knowledge center in which the document resides.
   *
   * Units : None Valid Values : Any string Required : No Update : N/A
   */
  private String _knowledgeCenterName;

  /**
   * ID of the knowledge center the document resides in.
   *
   * Units : None Valid Values : Any valid ID Required : Can be inferred from
   * folder id Update : Yes
   */
  private Long _knowledgeCenterId;

  /**
   * True if changes to the document will make it pending for approval.
   *
   * Units : None Valid Values : true,false Required : Yes Update : Yes
   */
  private boolean _changesRequireApproval;

  /**
   * Date and time the document was added to the repository.
   *
   * Units : None Valid Values : Any DateTime Required : N/A Update : N/A
   */
  private Timestamp _dateCreated;

  /**
   * The internal file name of the document.
   */
  private String _internalFilename;

  /**
   * States whether the current document is published (1) or not (0). Only
   * documents in the current version can be in the published or unpublished
   * states. All prior versions of a document have the same state as the current
   * version of that document.
   *
   * Units : N/A Valid Values : 0: the document is unpublished. 1: the document
   * is published Required : N/A Update : Yes
   */
  private int _status;

  /**
   * States whether the current version of a document is approved (true) or not
   * (false). This field is ignored unless changes to a document require
   * approval. If the document does not require approval to change, it will be
   * always be automatically approved and this field will be ignored. If set to
   * true, the document will always be approved. If set to false, the document
   * will only be approved once approveChangesForDocument is invoked. Only
   * documents in the current version can be approved or unapproved. All prior
   * versions of a document have the same state as the current version of that
   * document.
   *
   * Units : N/A Valid Values : true, false Required : N/A Update : Yes
   */
  private boolean _approved;

  /**
   * The document's file size.
   *
   * Units : Bytes Valid Values : Any positive number Required : N/A Update :
   * N/A
   */
  private long _size;

  /**
   * The username of the last user to modify the document.
   *
   * Units : N/A
   * Valid Values : N/A
   * Required : N/A
   * Update : N/A
   */
  private String _lastUserToModify;

  /**
   * The number of previous versions of the document since its creation.
   * 
   * Units : N/A
   * Valid Values : Any non-negative number
   * Required : N/A
   * Update : N/A
   */
  private int _numberOfVersions;
  
  /**
   * The unique identifier of a specified version of a document.
   * 
   * Units : N/A
   * Valid Values : N/A
   * Required : N/A
   * Update : N/A
   */
  private Long _versionId;

  /**
   * This keeps track of which user has locked or checked out the document.
   *
   * Units : N/A
   * Valid Values : User IDs
   * Required : N/A
   * Update : Yes
   */
  private String _lockedBy;
  
  /**
   * For a locked document, the time it was locked at.
   * 
   * Units : Date
   * Valid Values : N/A
   * Required : N/A
   * Update : Yes
   */
  private Timestamp _lockedAt;
  
  /**
   * The id of the internal forum associated with this document.
   * Units : N/A
   * Valid Values : N/A
   * Required : N/A
   * Update : N/A
   */
  private Long _forum;
  
  /**
   * This field is meaningless if changes to the document do not require approval.
   * If so, a document is always automatically approved.  Only documents in the 
   * current version can be in the pending approval state.  All prior versions of
   * a document have the same state as the current version.  
   * Valid Values :
   *     0 - Approved -- The document has been approved.
   *     1 - Pending Create Approval - The document has not yet been approved.
   *     -1 - Pending Delete Approval - The document is deleted(status=0) and is pending
   *         delete approval
   * 
   * Units : N/A
   * Required : N/A
   * Update : N/A
   */
  private int _pendingApproval;

  /**
   * The UUID associated with this Document
   */
  private String uuid;

  /**
   * The username or account id of the user that locked this document
   */
  private String lockedByUsername;

  public boolean isChangesRequireApproval() {
    return _changesRequireApproval;
  }

  /**
   * Returns the stored Timestamp itself rather than a copy, so calling setTime on the result
   * changes this document's creation time. The expiration and lock time getters behave the same
   * way.
   */
  public Timestamp getDateCreated() {
    return _dateCreated;
  }

  public String getDescription() {
    return _description;
  }

  public Timestamp getExpirationDate() {
    return _expirationDate;
  }

  public String getExtension() {
    return _extension;
  }

  /**
   * This is a boxed Long, so it can be null on a new Document even though the field is marked
   * required. Unboxing it to a long would then throw.
   */
  public Long getFileSystemId() {
    return _fileSystemId;
  }

  /**
   * The folder ID and folder name are stored independently. Setting one does not fill in or check
   * the other.
   */
  public Long getFolderId() {
    return _folderId;
  }

  public String getFolderName() {
    return _folderName;
  }

  /**
   * Implements LocalId. The ID stays null on a new Document until setId is called.
   */
  @Override
  public Long getId() {
    return _id;
  }

  /**
   * As with the folder fields, the knowledge center ID and name are stored independently of each
   * other.
   */
  public Long getKnowledgeCenterId() {
    return _knowledgeCenterId;
  }

  public String getKnowledgeCenterName() {
    return _knowledgeCenterName;
  }

  public String getLastUserToModify() {
    return _lastUserToModify;
  }

  public String getName() {
    return _name;
  }

  public String getPartition() {
    return _partition;
  }

  public long getSize() {
    return _size;
  }
  
  /**
   * Returns the size in kilobytes (1 KB = 1024 bytes) rounded to the
   * nearest hundredth.
   * 
   * @return size in kilobytes rounded to hundredths
   */
  public double getSizeInKB() {
	// Dividing by 10.24 instead of 1024 gives the size in hundredths of a kilobyte, ready to round
	// to a whole number. For example, 1000 bytes gives about 97.66.
	double v = this._size / 10.24 ;
	// Math.round turns the hundredths into a whole long, rounding halves upward, and dividing by
	// 100.0 gives kilobytes again. So 1000 bytes becomes 98 and then 0.98, 1536 bytes rounds to
	// 150 and gives 1.5, and a size of zero gives 0.0.
	return Math.round(v)/100.0; 
  }

  public Long getVersionId() {
    return _versionId;
  }

  public void setChangesRequireApproval(boolean b_) {
    _changesRequireApproval = b_;
  }

  public void setDateCreated(Timestamp dtcreated_) {
    _dateCreated = dtcreated_;
  }

  public void setDescription(String desc_) {
    _description = desc_;
  }

  public void setExpirationDate(Timestamp dtexpire_) {
    _expirationDate = dtexpire_;
  }

  public void setExtension(String ext_) {
    _extension = ext_;
  }

  public void setFileSystemId(Long fsid_) {
    _fileSystemId = fsid_;
  }

  public void setFolderId(Long fid_) {
    _folderId = fid_;
  }

  public void setFolderName(String fname_) {
    _folderName = fname_;
  }

  @Override
  public void setId(Long id_) {
    _id = id_;
  }

  public void setKnowledgeCenterId(Long kcid_) {
    _knowledgeCenterId = kcid_;
  }

  public void setKnowledgeCenterName(String kcname_) {
    _knowledgeCenterName = kcname_;
  }

  public void setLastUserToModify(String luid_) {
    _lastUserToModify = luid_;
  }

  public void setName(String dname_) {
    _name = dname_;
  }

  public void setPartition(String part_) {
    _partition = part_;
  }

  /**
   * Any long is accepted, including negative values, and getSizeInKB works from whatever is
   * stored.
   */
  public void setSize(long size_) {
    _size = size_;
  }

  public void setVersionId(Long vid_) {
    _versionId = vid_;
  }

  public boolean isApproved() {
    return _approved;
  }

  public Long getForum() {
    return _forum;
  }

  /**
   * This value is kept apart from lockedByUsername, and setting one never updates the other. Code
   * that reads the lock owner must know which of the two was filled in.
   */
  @Deprecated
  public String getLockedBy() {
    return _lockedBy;
  }
  
  public Timestamp getLockedAt() {
    return _lockedAt;
  }

  public int getNumberOfVersions() {
    return _numberOfVersions;
  }

  public int getTotalNumberOfVersions() {
    // The stored count covers only previous versions, so one is added for the current version. A
    // document with 2 earlier versions reports 3. The sum is plain int arithmetic and wraps to a
    // negative number if the stored count is Integer.MAX_VALUE.
    return this.getNumberOfVersions() + 1;
  }

  public void setApproved(boolean approved_) {
    _approved = approved_;
  }

  public void setForum(Long forumId_) {
    _forum = forumId_;
  }

  @Deprecated
  public void setLockedBy(String lockedBy_) {
    _lockedBy = lockedBy_;
  }

  public void setLockedAt(Timestamp lockedAt_) {
    _lockedAt = lockedAt_;
  }

  public void setNumberOfVersions(int numberOfVersions_) {
    _numberOfVersions = numberOfVersions_;
  }

  /**
   * Expected to be STATUS_PUBLISHED or STATUS_UNPUBLISHED, but the setter below stores any int
   * without checking.
   */
  public int getStatus() {
    return _status;
  }

  public void setStatus(int status_) {
    _status = status_;
  }

  /**
   * Holds one of APPROVED (0), PENDING_APPROVAL_CREATION (1) or PENDING_APPROVAL_DELETION (-1).
   * The deletion state is negative, so a test such as value > 0 picks out only pending creations,
   * and a test for non-zero catches both pending states.
   */
  public int getPendingApproval() {
    return _pendingApproval;
  }

  /**
   * No range check is made, so values outside the three constants are stored as given.
   */
  public void setPendingApproval(int pendingApproval_) {
    _pendingApproval = pendingApproval_;
  }

  /**
   * The document metadata ids associated to this document.
   */
  private Metadata[] _metadataIds;

  /*============================================================================
  / Constants
  /===========================================================================*/

  public static final String SORT_COLUMN_NAME = "don";
  /**
   * These String sort keys and the Integer SORT_BY_ constants below are separate schemes. A String
   * key cannot be passed where an Integer sort code is taken, or the reverse.
   */
  public static final String SORT_COLUMN_LAST_MODIFIED_DATE = "tsu";
  public static final String SORT_COLUMN_SIZE = "b";
  public static final String SORT_COLUMN_LAST_MODIFIED_BY = "u";
  public static final String SORT_COLUMN_PARENT_KNOWLEDGE_CENTER_NAME = "kcn";
  public static final String SORT_COLUMN_EXTENSION = "e";
  public static final String SORT_COLUMN_EXPIRATION_DATE = "etsu";
  public static final String SORT_COLUMN_NUMBER_OF_VERSIONS = "v";

  /**
   * The document is published.
   */
  public static final int STATUS_PUBLISHED = 1;

  /**
   * The document is unpublished.
   */
  public static final int STATUS_UNPUBLISHED = 0;

  /*
   * Used to retrieve the current version of a document.
   */
  public static final Integer CURRENT_VERSION = new Integer(-1);

  /**
   * The document has not been approved yet.
   */
  public static final int PENDING_APPROVAL_CREATION = 1;

  /**
   * The document has been flagged for deletion, but has not been approved yet.
   */
  public static final int PENDING_APPROVAL_DELETION = -1;

  /**
   * The document has been approved.
   */
  public static final int APPROVED = 0;

  /** Constant indicating the search should sort by Document ID. */
  public static final Integer SORT_BY_ID = new Integer( 0 );
  /** Constant indicating the search should sort by File System ID. */
  public static final Integer SORT_BY_FILE_SYSTEM_ID = new Integer( 1 );
  /** Constant indicating the search should sort by partition. */
  public static final Integer SORT_BY_PARTITION = new Integer( 2 );
  /** Constant indicating the search should sort by document name. */
  public static final Integer SORT_BY_NAME = new Integer( 3 );
  /** Constant indicating the search should sort by document extension. */
  public static final Integer SORT_BY_EXTENSION = new Integer( 4 );
  /** Constant indicating the search should sort by document description. */
  public static final Integer SORT_BY_DESCRIPTION = new Integer( 5 );
  /** Constant indicating the search should sort by file expiration date. */
  public static final Integer SORT_BY_EXPIRATION_DATE = new Integer( 6 );
  /** Constant indicating the search should sort by containing folder name. */
  public static final Integer SORT_BY_FOLDER_NAME = new Integer( 7 );
  /** Constant indicating the search should sort by containing folder ID. */
  public static final Integer SORT_BY_FOLDER_ID = new Integer( 8 );
  /** Constant indicating the search should sort by containing knowledge center. */
  public static final Integer SORT_BY_KNOWLEDGE_CENTER_NAME = new Integer( 9 );
  /** Constant indicating the search should sort by containing knowledge center ID. */
  public static final Integer SORT_BY_KNOWLEDGE_CENTER_ID = new Integer( 10 );
  /** Constant indicating the search should sort by whether changes require approval. */
  public static final Integer SORT_BY_CHANGES_REQUIRE_APPROVAL = new Integer( 11 );
  /** Constant indicating the search should sort by the date created. */
  public static final Integer SORT_BY_DATE_CREATED = new Integer( 12 );
  /** Constant indicating the search should sort by document status. */
  public static final Integer SORT_BY_STATUS = new Integer( 13 );
  /** Constant indicating the search should sort by whether the document is approved. */
  public static final Integer SORT_BY_APPROVED = new Integer( 14 );
  /** Constant indicating the search should sort by the document size. */
  public static final Integer SORT_BY_SIZE = new Integer( 15 );
  /** Constant indicating the search should sort by ID of the user that last modified the document. */
  public static final Integer SORT_BY_LAST_USER_TO_MODIFY = new Integer( 16 );
  /** Constant indicating the search should sort by the number of versions. */
  public static final Integer SORT_BY_NUMBER_OF_VERSIONS = new Integer( 17 );
  /** Constant indicating the search should sort by version ID. */
  public static final Integer SORT_BY_VERSION_ID = new Integer( 18 );
  /** Constant indicating the search should sort by user that locked the document. */
  public static final Integer SORT_BY_LOCKED_BY = new Integer( 19 );
  /** Constant indicating the search should sort by the discussion forum containing the document comments. */
  public static final Integer SORT_BY_DISCUSSION_THREAD = new Integer( 20 );
  /**
   * Constant indicating the search should sort by the approval state of the
   * document.
   */
  public static final Integer SORT_BY_PENDING_APPROVAL = new Integer( 21 );

  /*============================================================================
  / TRANSIENT class fields and methods
  /-----------------------------------------------------------------------------
  / All field, parameter and method identifiers in this section must end in
  / $TRANSIENT.
  /===========================================================================*/

  /**
   * Flag for the transient size in KB property.
   */
  static public final boolean sizeInKB$TRANSIENT = true;

  /*============================================================================
  / java.lang.Object
  /===========================================================================*/

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy. The clone shares the same Timestamp objects and the same
    // Metadata array as the original, so changing them in place through one object shows in the
    // other. Strings and Long values cannot be changed in place, so sharing them has no such
    // effect.
    return super.clone();
  }

  /**
   * Retrieve all metadata IDs associated with the document.
   * @return An array of metadata IDs associated with the document.
   */
  @Deprecated
  public Metadata[] getMetadataIds() {
    // Returns the stored array itself, so a caller that changes its elements changes this
    // document's metadata list.
    return _metadataIds;
  }

  /**
   * Associate all metadata IDs with the document.
   * @param metadataIds_ An array of metadata IDs to associate with the document.
   */
  @Deprecated
  public void setMetadataIds(final Metadata[] metadataIds_) {
    // Keeps the caller's array rather than a copy, and accepts null.
    _metadataIds = metadataIds_;
  }

  public String getInternalFilename() {
    return _internalFilename;
  }

  public void setInternalFilename(final String internalFilename_) {
    _internalFilename = internalFilename_;
  }

  /**
   * Returns the UUID associated with this Document.
   * @return the UUID associated with this Document.
   */
  @ConvertWith(UuidParameterConverter.class)
  public String getUuid() {
    // The converter annotation sits on this getter only. setUuid stores the string exactly as
    // passed, with no format check.
    return uuid;
  }

  /**
   * Sets the UUID associated with this Document.
   * @param uuid the Document UUID to be set.
   */
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * Returns the username or account id of the user that locked the document.
   * @return the username or account id of the user that locked the document.
   */
  public String getLockedByUsername() {
    return lockedByUsername;
  }

  /**
   * Sets the username or account id of the user that locked the document.
   * @param lockedByUsername the username or account id of the user that locked
   * the document.
   */
  public void setLockedByUsername(String lockedByUsername) {
    this.lockedByUsername = lockedByUsername;
  }
}
