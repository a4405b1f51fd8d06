package com.torneno.suiteapi.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Basic object class to represent an entity in the system.  Provides an ID and a name.  Examples of
 * this might be users, groups, portlets, etc.
 */
@XmlType(propOrder={"name"})
public class Identity implements Serializable, LocalId
{
  /**
   * The ID associated with the entity.
   */
  private Long _id = null;
  /**
   * The name associated with the entity.
   */
  private String _name = null;

  /**
   * No-arg constructor.
   */
  public Identity() {
    this(null, null);
  }

  /**
   * Standard constructor.
   */
  public Identity(Long id_, String name_)
  {
    _id = id_;

    _name = name_;
  }


  /**
   * Gets the ID for this entity.
   */
  @XmlTransient
  public Long getId()
  {
    // The id is left out of XML, and propOrder lists only the name.
    return _id;
  }

  /**
   * Set the ID for this entity.
   */
  public void setId(Long id_)
  {
    _id = id_;
  }

  /**
   * Gets the name for this entity.
   */
  @XmlElement
  public String getName()
  {
    return _name;
  }

  /**
   * Set the name for this entity.
   */
  public void setName(String name_)
  {
    _name = name_;
  }

  /**
   * Show a string based on this object's fields.
   */
  public String toString()
  {
    // E.g. "id=5 name=null" when no name is set.
    return "id=" + _id + " name=" + _name;
  }

  /**
   * ID dependent equality.  If the id is not null, the ID fields of the compared objects are compared for equality,
   * otherwise the objects must refer to the same object
   */
  public boolean equals(Object o_)
  {
    if (o_ instanceof Identity)
    {
      Identity other = (Identity) o_;

      // If either id is null, only the same instance is equal, which matches the identity hash
      // that hashCode uses for a null id.
      if (other._id == null || _id == null)
      {
        return this == o_;
      }

      return other._id.longValue() == _id.longValue();
    }
    else
    {
      return false;
    }
  }

  /**
   * The same reason as {@see equals}
   */
  public int hashCode()
  {
    if (_id == null) {
      return super.hashCode();
    } else {
      // 17 * 37 is 629, so id 2 hashes to 1258, and equal ids give equal hashes.
      return 17 * 37 * _id.intValue();
    }
  }
}
