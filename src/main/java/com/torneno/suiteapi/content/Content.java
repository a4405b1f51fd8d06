/*
 * Holds the properties of one content item in a mutable bean that can be bound to XML, adding to
 * the identity it inherits the item's parent, version ids, timestamps, locking data and two
 * bit-flag fields, visibility and security. The propOrder fixes the XML element order for uuid,
 * description, parentUuid, visibility and forumUuid, and most getters are marked transient so they
 * stay out of the XML. Visibility and security are int bitmasks boxed in Integer fields that start
 * from defaults, and the add, remove and contains helpers change or test them with OR, AND-NOT and
 * AND. setVersions derives the original and current content ids from the version array, and their
 * getters fall back to getId() while those ids are unset. fillInAppianTypes hands the parent's id
 * and name to a type cache.
 */
package com.torneno.suiteapi.content;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.refs.ForeignKey;
import com.torneno.ix.xml.adapters.ContentVisibilityAdapter;
import com.torneno.kougar.mapper.parameters.UuidParameterConverter;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.suiteapi.common.Identity;
import com.torneno.suiteapi.metadata.Metadata;
import com.torneno.suiteapi.process.AppianTypeCache;
import com.torneno.suiteapi.process.AppianTypeHolder;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlType(propOrder = { "uuid", "description", "parentUuid", "visibility", "forumUuid" })
public abstract class Content extends Identity implements ContentConstants, AppianTypeHolder {

  // Built from VIS_DEFAULT, which is reached through the ContentConstants interface. Integer
  // values cannot be changed, so every new instance can start out pointing at this one shared
  // object.
  private static Integer DEFAULT_VISIBILITY = new Integer(VIS_DEFAULT);
  // A security value of 0 has no bits set, so securityContains returns false for every mask until
  // addSecurity is called.
  private static Integer DEFAULT_SECURITY = new Integer(0);

  private Integer _versionId;
  private Integer _latestVersionId;
  private String _description;
  private Integer _type;
  private Integer _subtype;

  private Long _parent;
  // Bound to XML straight from the field. getParent's ForeignKey annotation names this field as
  // the uuid that goes with the numeric parent id.
  private @XmlElement String parentUuid;
  private String _parentName;
  private Integer _parentType;
  private Long _log;
  private String _logName;
  private Integer _state;
  // Both bitmask fields start out non-null so the add, remove and contains helpers can unbox them
  // at once. If null is passed through the Integer setter, the next call to one of those helpers
  // throws NullPointerException.
  private Integer _visibility = DEFAULT_VISIBILITY;
  private Integer _security = DEFAULT_SECURITY;
  private String _creator;
  private Timestamp _createdTimestamp;
  private Timestamp _updatedTimestamp;
  private Timestamp _expirationTimestamp;
  private Timestamp _lockedAt;
  private Metadata[] _metadataIds;
  private Integer _size;
  private Long[] _versions;
  private Long _numberOfVersions;
  private Long _forum;
  private @XmlElement String forumUuid;
  private String _lockedBy;
  private Boolean _changesRequireApproval;
  // Created lazily by getAttributes and never filled in by the constructors.
  private Map<String,Object> _attributes;
  private Integer _partition;
  private String _partitionName;
  private ContentRoleSet _roleSet;
  private Integer _typesOfChildren;
  private Boolean _favorite;
  private String _uuid;
  private Integer pendingApprovalCount;
  private String lockedByUsername;

  private Integer _depth;
  private Integer _actionRequested;
  private String _actionRequester;
  private String[] _usersPendingAccess;

  // Both ids stay null until setVersions or their setters assign them. While an id is null, its
  // getter returns getId() instead.
  private Long originalContentId;
  private Long currentContentId;

  public Content() {
  }

  // Boxes the primitive type so that _type always holds an Integer, whichever constructor was
  // used.
  protected Content(int type_) {
    _type = new Integer(type_);
  }

  protected Content(Integer type_) {
    _type = type_;
  }

  public @XmlElement @ConvertWith(UuidParameterConverter.class) String getUuid() {
    return _uuid;
  }

  public void setUuid(String uuid_) {
    _uuid = uuid_;
  }

  public @XmlTransient Integer getPendingApprovalCount() {
    return pendingApprovalCount;
  }

  public void setPendingApprovalCount(Integer pendingApprovalCount) {
    this.pendingApprovalCount = pendingApprovalCount;
  }

  public @XmlTransient Map<String,Object> getAttributes() {
    // Because the map is created on demand, this getter never returns null, even right after
    // setAttributes(null). Callers can add entries straight into the returned map, and those
    // entries then belong to this object.
    if(_attributes == null) {
      _attributes = new HashMap<String,Object>();
    }
    return _attributes;
  }

  public void setAttributes(Map<String,Object> attributes_) {
    _attributes = attributes_;
  }

  public @XmlTransient Integer getSize() {
    return _size;
  }

  public void setSize(Integer size_) {
    _size = size_;
  }

  public @XmlTransient Boolean getChangesRequireApproval() {
    return _changesRequireApproval;
  }

  public void setChangesRequireApproval(Boolean changesRequireApproval_) {
    _changesRequireApproval = changesRequireApproval_;
  }

  public @XmlTransient Timestamp getCreatedTimestamp() {
    return _createdTimestamp;
  }

  public void setCreatedTimestamp(Timestamp createdTimestamp_) {
    _createdTimestamp = createdTimestamp_;
  }

  public @XmlTransient String getCreator() {
    return _creator;
  }

  public void setCreator(String creator_) {
    _creator = creator_;
  }

  public @XmlTransient Integer getDepth() {
    return _depth;
  }

  public void setDepth(Integer depth_) {
    _depth = depth_;
  }

  public @XmlElement String getDescription() {
    return _description;
  }

  public void setDescription(String description_) {
    _description = description_;
  }

  public @XmlTransient Timestamp getExpirationTimestamp() {
    return _expirationTimestamp;
  }

  public void setExpirationTimestamp(Timestamp expirationTimestamp_) {
    _expirationTimestamp = expirationTimestamp_;
  }

  // The ForeignKey annotation links this numeric forum id to the forumUuid field and allows it to
  // be null.
  public @XmlTransient @ForeignKey(type = "forum", uuidField = "forumUuid", nullable = true, breadcrumb = BreadcrumbText.contentAssociatedForum) @Deprecated Long getForum() {
    return _forum;
  }

  @Deprecated
  public void setForum(Long forum_) {
    _forum = forum_;
  }

  @Deprecated
  public @XmlTransient String getLockedBy() {
    return _lockedBy;
  }

  @Deprecated
  public void setLockedBy(String lockedBy_) {
    _lockedBy = lockedBy_;
  }

  public @XmlTransient Timestamp getLockedAt() {
    return _lockedAt;
  }

  public void setLockedAt(Timestamp lockedAt_) {
    _lockedAt = lockedAt_;
  }

  public @XmlTransient Long getLog() {
    return _log;
  }

  public void setLog(Long log_) {
    _log = log_;
  }

  public @XmlTransient String getLogName() {
    return _logName;
  }

  public void setLogName(String logName_) {
    _logName = logName_;
  }

  public @XmlTransient @Deprecated Metadata[] getMetadataIds() {
    return _metadataIds;
  }

  @Deprecated public void setMetadataIds(Metadata[] metadataIds_) {
    _metadataIds = metadataIds_;
  }

  // Unlike the forum key, the parent key is declared non-nullable and is paired with parentUuid.
  public @XmlTransient @ForeignKey(type = "content", uuidField = "parentUuid", nullable = false, breadcrumb = BreadcrumbText.contentParent) Long getParent() {
    return _parent;
  }

  public void setParent(Long parent_) {
    _parent = parent_;
  }

  public @XmlTransient String getParentName() {
    return _parentName;
  }

  public void setParentName(String parentName_) {
    _parentName = parentName_;
  }

  public @XmlTransient Integer getParentType() {
    return _parentType;
  }

  public void setParentType(Integer parentType_) {
    _parentType = parentType_;
  }

  public @XmlTransient Integer getActionRequested() {
    return _actionRequested;
  }

  public void setActionRequested(Integer actionRequested_) {
    _actionRequested = actionRequested_;
  }

  public @XmlTransient String getActionRequester() {
    return _actionRequester;
  }

  public void setActionRequester(String actionRequester_) {
    _actionRequester = actionRequester_;
  }

  public @XmlTransient Integer getSecurity() {
    return _security;
  }

  public void setSecurity(Integer security_) {
    _security = security_;
  }

  public void setSecurity(int security_) {
    _security = new Integer(security_);
  }

  // Unboxes the argument, so passing null throws NullPointerException.
  public void addSecurity(Integer security_) {
    addSecurity(security_.intValue());
  }

  // Sets the given bits and leaves the others as they are. For example, a security of 0b0101 plus
  // 0b0010 gives 0b0111.
  public void addSecurity(int security_) {
    int security = _security.intValue();
    setSecurity(security | security_);
  }

  public void removeSecurity(Integer security_) {
    removeSecurity(security_.intValue());
  }

  // Clears the given bits. For example, 0b0111 with 0b0101 removed gives 0b0010, and removing bits
  // that are not set changes nothing.
  public void removeSecurity(int security_) {
    int security = _security.intValue();
    setSecurity(security & (~security_));
  }

  public boolean securityContains(Integer security_) {
    return securityContains(security_.intValue());
  }

  // Returns true if any bit of the mask is set, not only when all of them are: a security of
  // 0b0100 tested against 0b0110 gives true. A mask of 0 always gives false.
  public boolean securityContains(int security_) {
    return (_security.intValue() & security_) != 0;
  }

  public @XmlTransient Integer getState() {
    return _state;
  }

  public void setState(Integer state_) {
    _state = state_;
  }

  public @XmlTransient Integer getSubtype() {
    return _subtype;
  }

  public void setSubtype(Integer subtype_) {
    _subtype = subtype_;
  }

  // Boxes the value and goes through the Integer setter, so both overloads store the value the
  // same way.
  public void setSubtype(int subtype_) {
    setSubtype(new Integer(subtype_));
  }

  public @XmlTransient Integer getType() {
    return _type;
  }

  public void setType(Integer type_) {
    _type = type_;
  }

  public @XmlTransient Timestamp getUpdatedTimestamp() {
    return _updatedTimestamp;
  }

  public void setUpdatedTimestamp(Timestamp updatedTimestamp_) {
    _updatedTimestamp = updatedTimestamp_;
  }

  public @XmlTransient String[] getUsersPendingAccess() {
    return _usersPendingAccess;
  }

  public void setUsersPendingAccess(String[] usersPendingAccess_) {
    _usersPendingAccess = usersPendingAccess_;
  }

  public @XmlTransient Integer getVersionId() {
    return _versionId;
  }

  public void setVersionId(Integer versionId_) {
    _versionId = versionId_;
  }

  public @XmlTransient Integer getLatestVersionId() {
    return _latestVersionId;
  }

  public void setLatestVersionId(Integer latestVersionId_) {
    _latestVersionId = latestVersionId_;
  }

  public @XmlTransient @Deprecated Long[] getVersions() {
    return _versions;
  }

  // Expects the array to run from newest to oldest. For [42, 17, 5], the current id becomes 42 and
  // the original id becomes 5, and a one-element array sets both to that element. A null array
  // stores null but leaves both derived ids as they were.
  @Deprecated public void setVersions(Long[] versions_) {
    _versions = versions_;

    if (versions_ != null) {
      if (versions_.length > 0) {
        currentContentId = versions_[0];
        originalContentId = versions_[versions_.length - 1];
      } else {
        // getId() is read at the time of this call, so for an empty array both ids are fixed to
        // the id as it is now. A later id change is not reflected unless setVersions is called
        // again.
        currentContentId = getId();
        originalContentId = getId();
      }
    }
  }

  /**
   * Returns the oldest (first) version ID if it exists; otherwise the content ID.
   */
  public @XmlTransient Long getOriginalContentId() {
    // The fallback is checked on every call, so while the field is null the result follows any
    // later change to the id.
    return originalContentId != null ? originalContentId : getId();
  }

  public void setOriginalContentId(Long id) {
    originalContentId = id;
  }

  /**
   * Returns the newest (current) version ID if it exists; otherwise the content ID.
   */
  public @XmlTransient Long getCurrentContentId() {
    return currentContentId != null ? currentContentId : getId();
  }

  public void setCurrentContentId(Long id) {
    currentContentId = id;
  }

  // The adapter converts the Integer bitmask to and from its XML form; the other bitmask,
  // security, is not bound to XML.
  public @XmlElement @XmlJavaTypeAdapter(ContentVisibilityAdapter.class) Integer getVisibility() {
    return _visibility;
  }

  public void setVisibility(Integer visibility_) {
    _visibility = visibility_;
  }

  // Boxes the primitive so the add, remove and contains helpers always find an Integer to unbox.
  public void setVisibility(int visibility_) {
    _visibility = new Integer(visibility_);
  }

  public void addVisibility(Integer visibility_) {
    addVisibility(visibility_.intValue());
  }

  // Works like addSecurity, using OR; for example, 0b0001 plus 0b1000 gives 0b1001.
  public void addVisibility(int visibility_) {
    int visibility = _visibility.intValue();
    setVisibility(visibility | visibility_);
  }

  public void removeVisibility(Integer visibility_) {
    removeVisibility(visibility_.intValue());
  }

  // Clears the given bits with AND-NOT, leaving every other visibility bit untouched.
  public void removeVisibility(int visibility_) {
    int visibility = _visibility.intValue();
    setVisibility(visibility & ~visibility_);
  }

  public boolean visibilityContains(Integer visibility_) {
    return visibilityContains(visibility_.intValue());
  }

  // Returns true on any overlap between the mask and the current visibility, and always false for
  // a mask of 0.
  public boolean visibilityContains(int visibility_) {
    return (_visibility.intValue() & visibility_) != 0;
  }

  public @XmlTransient Integer getPartition() {
    return _partition;
  }

  public void setPartition(Integer partition_) {
    _partition = partition_;
  }

  public @XmlTransient String getPartitionName() {
    return _partitionName;
  }

  public void setPartitionName(String partitionName_) {
    _partitionName = partitionName_;
  }

  public @XmlTransient ContentRoleSet getRoleSet() {
    return _roleSet;
  }

  public void setRoleSet(ContentRoleSet roleSet_) {
    _roleSet = roleSet_;
  }

  public @XmlTransient Integer getTypesOfChildren() {
    return _typesOfChildren;
  }

  public void setTypesOfChildren(Integer typesOfChildren_) {
    _typesOfChildren = typesOfChildren_;
  }

  public @XmlTransient Boolean getFavorite() {
    return _favorite;
  }

  public void setFavorite(Boolean favorite_) {
    _favorite = favorite_;
  }

  // Unboxes getTypesOfChildren() directly, so it throws NullPointerException if that value was
  // never set. It returns true if any bit of the mask overlaps the recorded child types.
  public boolean hasChildrenOfType(int typeMask_) {
    return (getTypesOfChildren().intValue() & typeMask_) != 0;
  }

  @Override
  public String toString() {
    // Lists only the fields that are not null, in a fixed order. It reads _attributes directly
    // rather than through getAttributes, so printing the object never creates an empty map.
    StringBuilder result = new StringBuilder();
    // The id is always written, as the text null when it is unset, so the output always has at
    // least "[Content:id=...]".
    result.append("[Content:id=" + getId());

    if (_versionId != null) {
      result.append(",versionId=" + _versionId);
    }

    if (getName() != null) {
      result.append(",name=" + getName());
    }

    if (_description != null) {
      result.append(",description=" + _description);
    }

    if (_type != null) {
      result.append(",type=" + _type);
    }

    if (_subtype != null) {
      result.append(",subtype=" + _subtype);
    }

    if (_uuid != null) {
      result.append(",uuid=" + _uuid);
    }

    if (_parent != null) {
      result.append(",parent=" + _parent);
    }

    if (_parentName != null) {
      result.append(",parentName=" + _parentName);
    }

    if (_parentType != null) {
      result.append(",parentType=" + _parentType);
    }

    if (_log != null) {
      result.append(",log=" + _log);
    }

    if (_logName != null) {
      result.append(",logName=" + _logName);
    }

    if (_state != null) {
      result.append(",state=" + _state);
    }

    if (_visibility != null) {
      result.append(",visibility=" + _visibility);
    }

    if (_security != null) {
      result.append(",security=" + _security);
    }

    if (_creator != null) {
      result.append(",creator=" + _creator);
    }

    if (_createdTimestamp != null) {
      result.append(",createdTimestamp=" + _createdTimestamp);
    }

    if (_updatedTimestamp != null) {
      result.append(",updatedTimestamp=" + _updatedTimestamp);
    }

    if (_expirationTimestamp != null) {
      result.append(",expirationTimestamp=" + _expirationTimestamp);
    }

    if (_metadataIds != null) {
      // Arrays.toString puts brackets around the elements and calls each element's own toString.
      result.append(",metadataIds=" + Arrays.toString(_metadataIds));
    }

    if (_size != null) {
      result.append(",size=" + _size);
    }

    if (_versions != null) {
      result.append(",versions=");
      // Version ids are joined with commas but no brackets, so [3, 2] prints as ",versions=3,2",
      // in the same form as the separators between fields.
      for (int i = 0; i < _versions.length; i++) {
        if (i != 0) {
          result.append(",");
        }
        result.append(_versions[i]);
      }
    }

    if (_forum != null) {
      result.append(",forum=" + _forum);
    }

    if (_lockedBy != null) {
      result.append(",lockedBy=" + _lockedBy);
    }

    if (_changesRequireApproval != null) {
      result.append(",changesRequireApproval=" + _changesRequireApproval);
    }

    if (_attributes != null) {
      result.append(",attributes=" + _attributes);
    }

    if (_partition != null) {
      result.append(",partition=" + _partition);
    }

    if (_partitionName != null) {
      result.append(",partitionName=" + _partitionName);
    }

    if (_roleSet != null) {
      result.append(",roleSet=" + _roleSet);
    }

    if (_depth != null) {
      result.append(",depth=" + _depth);
    }

    if (_actionRequested != null) {
      result.append(",actionRequested=" + _actionRequested);
    }

    if (_actionRequester != null) {
      result.append(",actionRequester=" + _actionRequester);
    }

    if (_usersPendingAccess != null) {
      result.append(",usersPendingAccess=");
      // Joined with bare commas, like the versions above.
      for (int i = 0; i < _usersPendingAccess.length; i++) {
        if (i != 0) {
          result.append(",");
        }
        result.append(_usersPendingAccess[i]);
      }
    }

    return result.append("]").toString();
  }

  // Returns the inherited name unchanged.
  public @XmlTransient String getDisplayName() {
    return getName();
  }

  public @XmlTransient Long getNumberOfVersions() {
    return _numberOfVersions;
  }

  public void setNumberOfVersions(Long numberOfVersions_) {
    _numberOfVersions = numberOfVersions_;
  }

  @Override
  public void fillInAppianTypes(AppianTypeCache cache_) {
    if (_parent != null) {
      cache_.setDisplayName(AppianTypeCache.AT_FOLDERS, _parent, _parentName);
    }
  }

  // Kept apart from the deprecated lockedBy field; neither value is derived from or kept in step
  // with the other.
  public @XmlTransient String getLockedByUsername() {
    return lockedByUsername;
  }
  public void setLockedByUsername(String lockedByUsername) {
    this.lockedByUsername = lockedByUsername;
  }

}
