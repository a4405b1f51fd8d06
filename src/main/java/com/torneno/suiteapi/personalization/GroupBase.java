/*
 * A serializable bean describing a group by name, parent name, creator, created and last-modified
 * timestamps, security map id, group type name and a Metadata array. JAXB binds only two
 * properties, in order: the name as element "name" and the security map id as element
 * "securityMap", converted through GroupSecurityMapAdapter. Every other getter is @XmlTransient,
 * so those values never reach the XML. Setters store their arguments unchecked.
 */
package com.torneno.suiteapi.personalization;

import com.torneno.ix.xml.adapters.GroupSecurityMapAdapter;
import com.torneno.suiteapi.metadata.Metadata;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlType(propOrder =
{
    "groupName", "securityMapId"
})
public class GroupBase implements Serializable
{
  // These are built with new Long, so each is a separate object from Long.valueOf(2). Compare them
  // with equals, because == against another boxed 2 is false.
  public static final Long SECURITYMAP_PUBLIC = new java.lang.Long(2);
  public static final Long SECURITYMAP_PERSONAL = new java.lang.Long(3);
  public static final Long SECURITYMAP_TEAM = new java.lang.Long(4);
  private String _groupName;
  private String _creator;
  private Timestamp _created;
  private Timestamp _lastModified;
  private Long _securityMapId;
  // The array is stored and returned as the same reference, and it is null until set.
  private Metadata[] _metadataIds = null;
  private String _parentName;
  private String _groupTypeName;

  @XmlElement(name = "name")
  public String getGroupName()
  {
    return _groupName;
  }

  public void setGroupName(String groupName_)
  {
    _groupName = groupName_;
  }

  @XmlTransient
  public String getParentName()
  {
    return _parentName;
  }

  public void setParentName(String parentName_)
  {
    _parentName = parentName_;
  }

  @XmlTransient
  public String getCreator()
  {
    return _creator;
  }

  public void setCreator(String creator_)
  {
    _creator = creator_;
  }

  @XmlTransient
  public Timestamp getCreated()
  {
    return _created;
  }

  public void setCreated(Timestamp created_)
  {
    _created = created_;
  }

  @XmlTransient
  public Timestamp getLastModified()
  {
    return _lastModified;
  }

  public void setLastModified(Timestamp lastModified_)
  {
    _lastModified = lastModified_;
  }

  @XmlTransient
  public String getGroupTypeName()
  {
    return _groupTypeName;
  }

  public void setGroupTypeName(String groupTypeName_)
  {
    _groupTypeName = groupTypeName_;
  }

  // Reading converts the XML value to this Long through the adapter, and writing converts it back.
  @XmlElement(name = "securityMap")
  @XmlJavaTypeAdapter(value = GroupSecurityMapAdapter.class)
  public Long getSecurityMapId()
  {
    return _securityMapId;
  }

  public void setSecurityMapId(Long securityMapId_)
  {
    _securityMapId = securityMapId_;
  }

  @XmlTransient
  public Metadata[] getMetadataIds()
  {
    return _metadataIds;
  }

  public void setMetadataIds(Metadata[] metadataIds_)
  {
    _metadataIds = metadataIds_;
  }

  @Override
  public String toString()
  {
    // Only the name is shown, for example GroupBase[name=Sales]. Nulls print as <null>.
    return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("name", _groupName).toString();
  }
}
