/*
 * Holds the descriptive properties of one data type: its id, qualified name, description,
 * hierarchy ids (base, foundation, typeof, list), a bit set of flags and several extra attributes
 * such as locale-specific text and version data. The predicates read these fields: the list,
 * record and union checks compare the foundation id, while the system and hidden checks and the
 * localized getters test bits in the flags field. The qualified name is kept as two fields and is
 * also exposed as a single uuid string that converts back and forth. Equality and hashing use only
 * the id, and a static type service is looked up lazily for the getType helper and can be dropped
 * with clearCache.
 */
package com.torneno.suiteapi.type;

import com.torneno.kougar.mapper.Transient;
import com.torneno.suiteapi.common.LocaleString;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.DataTypeProperties;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.namespace.QName;

@XmlTransient
@GwtCompatible
public class DatatypeProperties implements AppianType, Serializable, DataTypeProperties {
  public static final Long AUTO_GENERATE_LIST = -1L;
  public static final String SUGGEST_PROPERTY_NAME = "display";
  public static final String SUGGEST_PROPERTY_DESCRIPTION = "description";
  public static final String SUGGEST_PROPERTY_QUALIFIED_NAME = "qualifiedName";

  public static final Integer SORT_BY_ID = Integer.valueOf(17);
  public static final Integer SORT_BY_NAME = Integer.valueOf(7);
  public static final Integer SORT_BY_DESCRIPTION = Integer.valueOf(8);
  public static final Integer SORT_BY_NAMESPACE = Integer.valueOf(23);
  public static final Integer SORT_BY_CREATION_TIME = Integer.valueOf(19);
  public static final Integer SORT_BY_CREATOR = Integer.valueOf(20);
  public static final Integer SORT_BY_VISIBILITY = Integer.valueOf(21);
  public static final Integer SORT_BY_ORIGIN = Integer.valueOf(22);
  public static final Integer SORT_BY_FOUNDATION = Integer.valueOf(18);
  public static final Integer SORT_BY_BASE = Integer.valueOf(1);
  public static final Integer SORT_BY_TYPEOF = Integer.valueOf(2);
  public static final Integer SORT_BY_LIST = Integer.valueOf(5);
  public static final Integer SORT_BY_VERSIONS = Integer.valueOf(15);
  public static final Integer SORT_BY_VERSION_ID = Integer.valueOf(16);
  
  /*
   * Initialized lazily only when the getType() method is called.
   */
  private static transient TypeService cachedTypeService = null;
  
  private static final String NAMESPACE = "http://www.appian.com/ae/types/2009";

  /**
   * Unique identity for the Type.
   */
  @XmlAttribute(name = "id", namespace = NAMESPACE, required = true)
  private Long id;

  /**
   * Non-unique name of the Type.
   */
  @XmlTransient
  private String name;

  /**
   * The namespace of the qualified name.
   */
  @XmlElement(namespace = NAMESPACE)
  private String namespace;
  
  /**
   * The localpart of the qualified name.
   */
  @XmlElement(name = "localPart", namespace = NAMESPACE)
  private String nameWithinNamespace;

  /**
   * Short description of the Type.
   */
  @XmlElement(namespace = NAMESPACE)
  private String description;

  /**
   * Base of the Type.
   * @see com.torneno.type.AppianTypeLong
   */
  @XmlElement(namespace = NAMESPACE)
  private Long base;
  
  /**
   * Foundation type at the top of the Type's hierarchy.
   * @see com.torneno.type.AppianTypeLong
   */
  @XmlElement(namespace = NAMESPACE)
  private Long foundation;
  
  /**
   * Next highest parent (similar to instanceof in Java).
   */
  @XmlElement(namespace = NAMESPACE)
  private Long typeof;
  
  @XmlElement(namespace = NAMESPACE)
  private Long list;
  
  @XmlElement(namespace = NAMESPACE)
  private int flags;
  
  /**
   * The Java transient fields below are skipped by Java serialization, so a deserialized copy
   * comes back with them null.
   */
  private transient String mask;

  private transient TypeResource resource;
  private transient Long versionId;
  private transient Long[] versions;
  
  private transient LocaleString localName;
  private transient LocaleString localDescription;
  private transient Timestamp creationTime;
  private transient String creator;
  
  /**
   * Indicates whether this type is from an external system.
   */
  private transient Long boundType;
  
  /**
   * The Id of the type on the external system.
   */
  private transient String externalTypeId;

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  public Long getBoundType() {
    return boundType;
  }

  public void setBoundType(Long boundType) {
    this.boundType = boundType;
  }
  
  public boolean isExternal() {
	return getBoundType() != null;
  }

  public String getExternalTypeId() {
    return externalTypeId;
  }

  public void setExternalTypeId(String externalTypeId) {
    this.externalTypeId = externalTypeId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getNameWithinNamespace() {
    return nameWithinNamespace;
  }

  /**
   * A null namespace is allowed here, because QName turns a null namespace URI into the empty
   * namespace.
   */
  public QName getQualifiedName() {

    // No qualified name without a local part
    if (nameWithinNamespace == null) {
      return null;
    }

    return new QName(namespace, nameWithinNamespace);
  }

  /**
   * A null argument clears both halves, so getQualifiedName then returns null.
   */
  public void setQualifiedName(QName qualifiedName) {
    if (qualifiedName == null) {
      namespace = null;
      nameWithinNamespace = null;
    } else {
      namespace = qualifiedName.getNamespaceURI();
      nameWithinNamespace = qualifiedName.getLocalPart();    
    }
  }

  @Transient
  @XmlAttribute(name = "uuid", namespace = DatatypeProperties.NAMESPACE)
  /* package */String getUuid() {
    QName qName = getQualifiedName();
    String uuid = null;
    if(qName != null) {
      uuid = qName.toString();
    }
    return uuid;

  }

  /* package */ void setUuid(String uuid) {
    setQualifiedName(uuid == null ? null : QName.valueOf(uuid));
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Long getBase() {
    return base;
  }

  public void setBase(Long base) {
    this.base = base;
  }

  public Long getFoundation()
  {
    return foundation;
  }
  public void setFoundation(Long foundation)
  {
    this.foundation = foundation;
  }


  public Timestamp getCreationTime() {
    return creationTime;
  }
  public void setCreationTime(Timestamp creationTime) {
    this.creationTime = creationTime;
  }

  public String getCreator() {
    return creator;
  }
  public void setCreator(String creator) {
    this.creator = creator;
  }

  public Long getTypeof() {
    return typeof;
  }

  public void setTypeof(Long typeof) {
    this.typeof = typeof;
  }

  /**
   * The list, record and union checks compare the foundation id, not this type's own id, so every
   * type derived from such a foundation also matches.
   */
  public boolean isListType() {
    return AppianTypeLong.LIST.equals(getFoundation());
  }

  public boolean isRecordType() {
    return AppianTypeLong.RECORD.equals(getFoundation());
  }

  public boolean isUnionType() {
    return AppianTypeLong.UNION.equals(getFoundation());
  }

  /**
   * True only when the type is the top of its own hierarchy; a null id is never a foundation.
   */
  public boolean isFoundationType() {
    return id != null && id.equals(getFoundation());
  }
  
  public boolean isSystemType() {
    return hasFlag(8);
  }

  public Long getList() {
    return list;
  }
  public void setList(Long list) {
    this.list = list;
  }

  public String getMask() {
    return mask;
  }
  public void setMask(String mask) {
    this.mask = mask;
  }

  public TypeResource getResource() {
    return resource;
  }
  public void setResource(TypeResource resource) {
    this.resource = resource;
  }

  public Long getVersionId() {
    return versionId;
  }
  public void setVersionId(Long versionId) {
    this.versionId = versionId;
  }

  public Long[] getVersions() {
    return versions;
  }
  public void setVersions(Long[] versions) {
    this.versions = versions;
  }

  public int getFlags() {
    return flags;
  }
  public void setFlags(int flags) {
    this.flags = flags;
  }
  /**
   * All bits of the argument must be set: with flags 12, hasFlag(8) and hasFlag(4) are true but
   * hasFlag(9) is false, because 9 & 12 is 8. An argument of 0 is always true.
   */
  public boolean hasFlag(int flag) {
    return (flag & flags) == flag;
  }
  public void addFlag(int flag) {
    flags |= flag;
  }
  public void removeFlag(int flag) {
    flags &= ~flag;
  }
  
  public LocaleString getLocalName() {
    return localName;
  }
  public void setLocalName(LocaleString localName) {
    this.localName = localName;
  }
  /**
   * Uses the locale-specific name only when flag 8 is set, both locale and localName are non-null,
   * and the lookup gives a non-empty string; otherwise it falls back to the plain name, which may
   * itself be null.
   */
  public String getLocalizedName(Locale locale) {
    if(hasFlag(8) && locale != null && localName != null) {
      String temp = localName.get(locale);
      if(!Strings.isNullOrEmpty(temp)) return temp;
    }
    return name;
  }
  
  public LocaleString getLocalDescription() {
    return localDescription;
  }
  public void setLocalDescription(LocaleString localDescription) {
    this.localDescription = localDescription;
  }
  /**
   * Follows the same fallback rules as getLocalizedName, but for the description.
   */
  public String getLocalizedDescription(Locale locale) {
    if(hasFlag(8) && locale != null && localDescription != null) {
      String temp = localDescription.get(locale);
      if(!Strings.isNullOrEmpty(temp)) return temp;
    }
    return description;
  }

  public String toString() {
    return name + " (id=" + id + ")";
  }
  
  /**
   * Expects a non-null array with non-null elements; the ids come out in the same order as the
   * input, and null ids are kept as they are.
   */
  public static Long[] getIds(Datatype[] dts) {
    int numDts = dts.length;
    Long[] ids = new Long[numDts];
    for(int i = 0; i < numDts; i++) {
      ids[i] = dts[i].getId();
    }
    return ids;
  }
  
  /**
   * The first call fetches the service through ServiceLocator with the administrator context and
   * caches it; later calls reuse it until clearCache resets it.
   */
  protected static Datatype getType(Long type) throws InvalidTypeException {
    
    if (cachedTypeService == null) {
      cachedTypeService = ServiceLocator.getTypeService(ServiceLocator.getAdministratorServiceContext());
    }
    return cachedTypeService.getType(type);
  }

  /**
   * @return whether a cached type service was cleared.
   */
  /* package */ static boolean clearCache() {
    boolean used = (cachedTypeService != null);
    cachedTypeService = null;
    return used;
  }
  

  /**
   * Returns true if the Type should be hidden from the user.
   *
   * @return true if the Type should be hidden from the user.
   */
  public boolean isHidden() {
    return hasFlag(4);
  }

  /**
   * Implement the equals method so that Datatypes and DatatypeProperties may be used interchangeably in Lists and other 
   * collections -- equality is determined solely by Id.
   */
  public boolean equals(Object o) {
    if ( this == o ) return true;
    if ( !(o instanceof DatatypeProperties) ) return false;

    DatatypeProperties dp = (DatatypeProperties)o;
    if (id == null) {
      return (dp.getId() == null);
    } else {
      return id.equals(dp.getId());
    }
  }

  /**
   * In order to follow the spec of equals(), implement the hashCode() to return an int that is based on
   * the id when it's not null and Integer.MIN_VALUE otherwise.
   */
  public int hashCode() {
    // Uses the long id truncated to an int, so equal ids always give equal hashes (id 5 gives 5).
    // A null id maps to Integer.MIN_VALUE, which matches equals treating two null ids as equal.
    return id == null ? Integer.MIN_VALUE : id.intValue();
  }
}
