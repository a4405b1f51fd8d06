/*
 * Pairs a Long id with a localized name, and keys equality and hashing on the id alone, so the
 * name never affects them; getIds copies the ids out of an array in order.
 */
package com.torneno.suiteapi.common;

import com.torneno.core.design.validation.annotation.ValidateString;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class LocalizedIdentity implements Serializable {

  private Long _id = null;
  private LocaleString _name = null;

  public LocalizedIdentity() {
    // Both fields start null until the setters fill them.
    this(null, null);
  }

  public LocalizedIdentity(Long id_, LocaleString name_) {
    _id = id_;

    _name = name_;
  }

  public Long getId() {
    return _id;
  }

  public void setId(Long id_) {
    _id = id_;
  }

  @ValidateString
  public LocaleString getName() {
    return _name;
  }

  public void setName(LocaleString name_) {
    _name = name_;
  }

  public String toString() {
    // The short prefix style prints the simple class name and both fields in brackets, with the
    // name as its own toString renders it.
    return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("id", _id)
      .append("name", _name).toString();
  }

  public boolean equals(Object o_) {
    if (o_ instanceof LocalizedIdentity) {
      LocalizedIdentity other = (LocalizedIdentity)o_;
      // Equality needs both ids set, so a null id on either side never matches.
      if ((other._id != null) && (_id != null)) {
        // Comparing longValue compares numbers, not Long references.
        return other._id.longValue() == _id.longValue();
      }
      return false;
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Without an id this falls back to the identity hash.
    if (_id == null) {
      return super.hashCode();
    } else {
      // 17 * 37 is 629, so id 3 hashes to 1887.
      return 17 * 37 * _id.intValue();
    }
  }

  /**
   * Null input returns null. Ids keep their positions, and a null element throws
   * NullPointerException.
   */
  public static Long[] getIds(LocalizedIdentity[] lis) {
    if (lis == null) {
      return null;
    } else {
      Long[] ids = new Long[lis.length];
      for (int i = 0; i < lis.length; i++) {
        ids[i] = lis[i].getId();
      }
      return ids;
    }
  }

}
