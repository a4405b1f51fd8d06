/*
 * Holds a typed reference to an entity: an integer type from ObjectTypeMapping plus a numeric id
 * or a string id. Equality, hashing and ordering choose which id counts from the type, so user
 * references are keyed by string id and the rest mostly by numeric id. The constructors that take
 * an entity ask the shared static type mapping for its type, so replacing that mapping changes how
 * every later reference is built.
 */
package com.torneno.suiteapi.common;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.data.binders.LocalObjectBinder;
import com.torneno.ix.refs.ComplexForeignKey;
import com.torneno.ix.refs.ForeignKeyCustomBinder;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.log4j.Logger;

@ComplexForeignKey(nullable=true, breadcrumb=BreadcrumbText.SKIP)
@ForeignKeyCustomBinder(binder = LocalObjectBinder.class)
@XmlType(propOrder={"id", "stringId", "type"})
public class LocalObject implements LocalId, LocalStringId, Serializable,
    DeepCloneable, Comparable<LocalObject> {

  private static final long serialVersionUID = -5221009684376584215L;
  protected static final Logger LOG = Logger.getLogger(LocalObject.class.getName());
  // Shared by all instances and replaceable through setObjectTypeMapping; the default mapping
  // throws IllegalArgumentException for classes it does not know.
  private static ObjectTypeMapping _objectTypeMapping = new ObjectTypeMapping();

  private static final int DEFAULT_HASH = 17;
  private static final int DEFAULT_RESULT = 37;

  private Long _id;
  private String _stringId;
  private Integer _type;

  public LocalObject() {
  }

  public LocalObject(LocalId o_) {
    setType(_objectTypeMapping.map(o_));
    setId(o_.getId());
  }

  public LocalObject(LocalStringId o_) {
    setType(_objectTypeMapping.map(o_));
    setStringId(o_.getStringId());
  }

  public LocalObject(Integer type_, Long id_) {
    setType(type_);
    setId(id_);
  }

  public LocalObject(Integer type_, String id_) {
    setType(type_);
    setStringId(id_);
  }

  public Long getId() {
    return _id;
  }

  public void setId(Long p_) {
    _id = p_;
  }

  public Integer getType() {
    return _type;
  }

  public void setType(Integer p_) {
    _type = p_;
  }

  public static ObjectTypeMapping getObjectTypeMapping() {
    return _objectTypeMapping;
  }

  public static void setObjectTypeMapping(ObjectTypeMapping p_) {
    _objectTypeMapping = p_;
  }

  @Override
  public String getStringId() {
    return _stringId;
  }

  @Override
  public void setStringId(String stringId_) {
    _stringId = stringId_;
  }

  @Override
  public boolean equals(Object o_) {
    if (o_ == this) {
      return true;
    }
    if (o_ == null) {
      return false;
    }

    if (!(o_ instanceof LocalObject)) {
      return false;
    }

    LocalObject localObject = (LocalObject)o_;

    Integer type = localObject.getType();
    // When the other reference has no type the types are not compared, so a typeless reference can
    // equal a typed one with the same id.
    boolean typeCheck = (type!=null)?type.equals(_type):true;

    // User references compare only string ids, all other types only numeric ids; two null ids
    // count as equal.
    if (ObjectTypeMapping.TYPE_USER.equals(_type)) {
      boolean stringCheck = false;
      if ((_stringId == null) && (localObject.getStringId() == null)) {
        stringCheck = true;
      } else if ((_stringId != null) && _stringId.equals(localObject.getStringId())) {
        stringCheck = true;
      }

      return stringCheck && typeCheck;
    } else {
      boolean idCheck = false;
      if ((_id == null) && (localObject.getId() == null)) {
        idCheck = true;
      } else if ((_id != null) && _id.equals(localObject.getId())) {
        idCheck = true;
      }

      return typeCheck && idCheck;
    }
  }

  @Override
  public int hashCode() {
    int result = DEFAULT_RESULT;
    if ((ObjectTypeMapping.TYPE_USER.equals(_type))) {
      // Worked number: a portlet reference (type 0) with id 5 hashes to 37*37 + 5 + 0 = 1374; a
      // null id or null type adds 17 in its place.
      result = 37 * result + ((_stringId != null) ? _stringId.hashCode() : DEFAULT_HASH);
    } else {
      result = 37 * result + ((_id != null) ? _id.hashCode() : DEFAULT_HASH);
    }
    result += (_type != null) ? _type.hashCode() : DEFAULT_HASH;

    return result;
  }

  @Override
  public String toString() {
    return "" + _type + " " + ((_id != null) ? _id : _stringId);
  }

  @XmlTransient
  public boolean isNull() {
    // A reference is null without a type, or with neither a numeric id nor a non-empty string id,
    // so type 4096 with an empty string id is null.
    if (_type == null) {
      return true;
    }
    if (_id != null) {
      return false;
    }
    if (_stringId == null) {
      return true;
    }
    return _stringId.length() == 0;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // If super.clone refuses, a new instance of the runtime class is made reflectively, falling
      // back to a plain LocalObject, and all three fields are copied.
      LocalObject lo;
      try {
        lo = this.getClass().newInstance();
      } catch (InstantiationException e2) {
        LOG.error("Could not instantitate own class", e);
        lo = new LocalObject();
      } catch (IllegalAccessException e2) {
        LOG.error("Could not access own class", e);
        lo = new LocalObject();
      }
      lo._id = _id;
      lo._stringId = _stringId;
      lo._type = _type;

      return lo;
    }
  }

  @Override
  public int compareTo(LocalObject o) {
    // A null argument and a null type both sort last, and references of different types order by
    // type value.
    if (null == o)
      return -1;

    if (null == _type && null != o.getType())
      return 1;

    if (null != _type && !_type.equals(o.getType()))
      return null == o.getType() ? -1 : _type.compareTo(o.getType());

    // Unlike equals, email address references also order by string id, ignoring case, with null
    // string ids last; all other types order by numeric id with nulls last.
    if (ObjectTypeMapping.TYPE_USER.equals(_type)
        || ObjectTypeMapping.TYPE_EMAIL_ADDRESS.equals(_type)) {
      if (null == _stringId)
        return null == o.getStringId() ? 0 : 1;
      if (null == o.getStringId())
        return -1;

      return _stringId.compareToIgnoreCase(o.getStringId());
    }

    if (null == _id)
      return null == o.getId() ? 0 : 1;
    if (null == o.getId())
      return -1;

    return _id.compareTo(o.getId());
  }

}
