package com.torneno.suiteapi.process;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.LocalObjectBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;
import com.torneno.process.common.util.AttachmentsUtil;
import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.suiteapi.common.XMLable;

import java.io.Serializable;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Objects;

/**
 * Links either a repository object or a named URL to another object, along with who attached it, a
 * comment and permissions.
 */
public class Attachment implements XMLable, AppianTypeHolder {

  /**
   * sort constants for find attachment
   */
  public static final Integer SORT_BY_DATE_ATTACHED = new Integer(6);
  public static final Integer SORT_BY_ATTACHED_BY = new Integer(3);
  public static final Integer SORT_BY_COMMENT = new Integer(5);

  /**
   * attachment permissions
   */
  public static final int NO_PERMISSION = 0;
  public static final int INVALID_ATTACHMENT = -1;
  public static final int VALID = 1;
  
  /**
   * Used by NamedUrl.hashCode: 37 is the base and the per-field addend, and 17 is the hash used
   * for a null field.
   */
  private static final int DEFAULT_HASH = 17;
  private static final int DEFAULT_RESULT = 37;

  private Long _id;
  private Long _attachedToGuiId;
  private LocalObject _attachedObject;
  private String _attachedDocumentSubType;
  private NamedUrl _attachedUrl;
  private LocalObject _attachedTo;
  private String _attachedBy;
  private String _comment;
  private Timestamp _dateAttached;
  private AttachmentPermissions _permissions;
  
  /**
   * Returns the ID of the user (attached-by value from WFL) who created the attachment
   * @return The ID of the user who created the attachment
   */
  public String getAttachedBy() {
    return _attachedBy;
  }

  /**
   * When both an attached object and a URL are set, only the object is written, so at most one of
   * them appears.
   */
  public void toXML(StringBuffer buffer_) {
    buffer_.append("<attachment id=\"");
    // A null id is written as -1.
    buffer_.append(getId() != null ? getId().longValue() : -1L);
    buffer_.append("\">\n");
    if (_attachedObject != null) {
      buffer_.append("<attachedObject><type>");
      // Needs a non-null type on the attached object; a null type throws NullPointerException
      // here.
      buffer_.append(_attachedObject.getType().intValue());
      buffer_.append("</type><id>");
      // object types 4 and users are identified by their string id
      if (_attachedObject.getType().intValue() == 4 || _attachedObject.getType().intValue() == ObjectTypeMapping.TYPE_USER.intValue()) {
	// A null id leaves the id element empty rather than writing "null".
	if (_attachedObject.getStringId() != null) {
	  buffer_.append(_attachedObject.getStringId());
	}
      }
      else {
	Long attachedObjId = _attachedObject.getId();
	if (attachedObjId != null) {
        buffer_.append(_attachedObject.getId());
	}
      }
      buffer_.append("</id></attachedObject>");
      buffer_.append("<attachedDocumentType>");
      XMLBuilderUtils.addCData(buffer_, _attachedDocumentSubType);
      buffer_.append("</attachedDocumentType>");
    }
    else if (_attachedUrl != null) {
      buffer_.append("<attachedLink><name>");
      XMLBuilderUtils.addCData(buffer_, _attachedUrl.getName());
      buffer_.append("</name><url>");
      XMLBuilderUtils.addCData(buffer_, _attachedUrl.getUrl());
      buffer_.append("</url></attachedLink>");
    }
    if (_attachedTo != null) {
      buffer_.append("<attachedTo><type>");
      // The type and id are appended directly, so null values appear as the text "null".
      buffer_.append(_attachedTo.getType());
      buffer_.append("</type><id>");
      buffer_.append(_attachedTo.getId());
      buffer_.append("</id>");
      buffer_.append("</attachedTo>");
    }
    buffer_.append("<comment>");
    // The comment and attached-by elements are always written, even when their values are null.
    XMLBuilderUtils.addCData(buffer_, _comment);
    buffer_.append("</comment>");
    buffer_.append("<attached-by>");
    XMLBuilderUtils.addCData(buffer_, _attachedBy);
    buffer_.append("</attached-by>");
    // The permissions block is written only when permissions are set.
    if (_permissions != null) {
      buffer_.append("<attachment-permissions><is-removable>");
      buffer_.append(_permissions.isRemovable());
      buffer_.append("</is-removable></attachment-permissions>");
    }
    buffer_.append("</attachment>");
  }

  /**
   * attachedBy is registered as a user on every call, even when null. A null object type is passed
   * to the mapping as -1, and mapped codes with no case below register nothing.
   */
  public void fillInAppianTypes(AppianTypeCache cache_) {
    cache_.addAppianType(AppianTypeCache.AT_USERS, _attachedBy);
    if (_attachedObject != null) {
      final int nType = _attachedObject.getType() != null ? _attachedObject.getType().intValue() : -1;
      final int nTypedVariableType = AttachmentsUtil.
        getTypedVariableForObjectTypeMapping(new Integer(nType));
      switch (nTypedVariableType) {
        case AppianTypeCache.AT_DOCS:
          cache_.addAppianType(AppianTypeCache.AT_DOCS, _attachedObject.getId());
          break;
        case AppianTypeCache.AT_PAGES:
          cache_.addAppianType(AppianTypeCache.AT_PAGES, _attachedObject.getId());
          break;
        case AppianTypeCache.AT_FOLDERS:
          cache_.addAppianType(AppianTypeCache.AT_FOLDERS, _attachedObject.getId());
          break;
        case AppianTypeCache.AT_THREADS:  // tasks/threads
          cache_.addAppianType(AppianTypeCache.AT_THREADS, _attachedObject.getId());
          break;
        case AppianTypeCache.AT_USERS:
          // users are identified by their string id
          cache_.addAppianType(AppianTypeCache.AT_USERS, _attachedObject.getStringId());
          break;
      }
    }
  }
  
  /**
   * @return Returns the attachment as an XML String
   */
  public String toXML() {
    StringBuffer buffer = new StringBuffer(32);
    toXML(buffer);
    return buffer.toString();
  }

  /**
   * Sets the ID of the user (attached-by value from WFL) who created the attachment
   * @param attachedBy_ The ID of the user who created the attachment
   */
  public void setAttachedBy(String attachedBy_) {
    _attachedBy = attachedBy_;
  }

  /**
   * @return Returns the attachedObject.
   */
  @ComplexForeignKey(nullable=false, breadcrumb=BreadcrumbText.SKIP)
  @ForeignKeyCustomBinder(binder = LocalObjectBinder.class)
  public LocalObject getAttachedObject() {
    return _attachedObject;
  }

  /**
   * @param attachedObject_ The attachedObject to set.
   */
  public void setAttachedObject(LocalObject attachedObject_) {
    _attachedObject = attachedObject_;
  }

  /**
   * @return Returns the attachedTo.
   */
  public LocalObject getAttachedTo() {
    return _attachedTo;
  }

  /**
   * @param attachedTo_ The attachedTo to set.
   */
  public void setAttachedTo(LocalObject attachedTo_) {
    _attachedTo = attachedTo_;
  }

  public Long getAttachedToGuiId() {
    return _attachedToGuiId;
  }

  public void setAttachedToGuiId(Long attachedToGuiId_) {
    _attachedToGuiId = attachedToGuiId_;
  }
  
  /**
   * @return Returns the attachedUrl.
   */
  public NamedUrl getAttachedUrl() {
    return _attachedUrl;
  }

  /**
   * @param attachedUrl_ The attachedUrl to set.
   */
  public void setAttachedUrl(NamedUrl attachedUrl_) {
    this._attachedUrl = attachedUrl_;
  }
  
  /**
   * Returns the comment
   * @return Returns the comment
   */
  public String getComment() {
    return _comment;
  }

  /**
   * Sets the comment
   * @param comment_ The comment
   */
  public void setComment(String comment_) {
    _comment = comment_;
  }

  /**
   * Returns the date attached
   * @return Returns the date attached
   */
  public Timestamp getDateAttached() {
    return _dateAttached;
  }

  /**
   * Sets the date attached
   * @param dateAttached_ The date attached
   */
  public void setDateAttached(Timestamp dateAttached_) {
    _dateAttached = dateAttached_;
  }
 
  /**
   * Returns the attachment ID
   * @return Returns the attachment ID
   */
  public Long getId() {
    return _id;
  }

  /**
   * Sets the attachment ID
   * @param id_ Sets the attachment ID
   */
  public void setId(Long id_) {
    _id = id_;
  }
  
  /**
   * Returns AttachmentPermissions
   * @return Returns AttachmentPermissions
   */
  public AttachmentPermissions getPermissions() {
    return _permissions;
  }

  /**
   * Sets AttachmentPermissions
   * @param permissions_ AttachmentPermissions
   */
  public void setPermissions(AttachmentPermissions permissions_) {
    _permissions = permissions_;
  }
  
  /**
   * For attached repository files, returns the sub-type of the attached repository file
   * @return For an attached repository file, returns the type of the attached file
   */  
  public String getAttachedDocumentSubType() {
    return _attachedDocumentSubType;
  }

  /**
   * If an attached object is a repository file, sets the sub-type of the attached repository
   * file
   * @param attachedDocumentSubType_ The sub-type of the attached repository file
   */  
  public void setAttachedDocumentSubType(String attachedDocumentSubType_) {
    _attachedDocumentSubType = attachedDocumentSubType_;
  }
  
  /**
   * Equality and hash both use name and url; two nulls in the same field count as equal.
   */
  public static class NamedUrl implements Serializable {
    private String _url;
    private String _name;

    public String getName() {
      return _name;
    }

    public void setName(String name_) {
      _name = name_;
    }

    public String getUrl() {
      return _url;
    }

    public void setUrl(String url_) {
      _url = url_;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o_) {
      if (o_ == null) {
        return false;
      }
      if (o_ == this) {
        return true;
      }
      if (!(o_ instanceof NamedUrl)) {
        return false;
      }

      NamedUrl namedUrl = (NamedUrl) o_;

      return ((Objects.equals(namedUrl.getName(), _name) && Objects.equals(namedUrl.getUrl(), _url)));
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
      // Example with both fields null: 37 + (37 + 17) + (37 + 17) = 145.
      int result = DEFAULT_RESULT;

      result += DEFAULT_RESULT + (_name != null ? _name.hashCode() : DEFAULT_HASH);
      result += DEFAULT_RESULT + (_url != null ? _url.hashCode() : DEFAULT_HASH);

      return result;
    }
  }
    
  /**
   * Returns the encoded comment
   * @return encoded comment 
   */
  public String getEncodedComment() {
    // Returns null both for a null comment and for an encoding failure, so callers cannot tell the
    // two apart. Form encoding turns "a b&c" into "a+b%26c".
    if(_comment == null) {
      return null;
    }
    
    try {  
      return URLEncoder.encode(_comment, "UTF-8");
    } catch (Exception e) {
      return null;
    }
  }
}
