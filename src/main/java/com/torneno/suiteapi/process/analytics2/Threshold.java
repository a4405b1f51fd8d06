package com.torneno.suiteapi.process.analytics2;

import com.torneno.ix.binding.BreadcrumbText;
import com.torneno.ix.refs.ForeignKey;
import com.torneno.suiteapi.common.DeepCloneable;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.log4j.Logger;

/**
 * The numeric icon id is never written to XML because getIcon is XmlTransient. The icon travels
 * only as iconUuid, the field named by the ForeignKey on getIcon.
 */
@XmlType(propOrder =
  { "iconUuid", "defaultIconName", "label", "upperBound"
})


public class Threshold implements Serializable, DeepCloneable {

  protected static final Logger LOG = Logger
      .getLogger(Threshold.class.getName());

  @XmlElement
  private String iconUuid;

  private Long _icon;
  private String _defaultIconName;
  private String _label;
  private Double _upperBound;

  /**
   * Gets copy image of this Threshold
   */

  @Override
  public Object clone() {
    Threshold th = null;
    try {
      th = (Threshold) super.clone();
    } catch (CloneNotSupportedException e) {
      try {
        th = getClass().newInstance();
      } catch (InstantiationException e1) {
        LOG.error("Could not instantitate own class", e);
        // If reflection fails, the copy is a plain Threshold even when this is a subclass.
        th = new Threshold();
      } catch (IllegalAccessException e1) {
        LOG.error("Could not access own class", e);
        th = new Threshold();
      }
      // Long, String and Double are immutable, so sharing these references still gives an
      // independent copy.
      th._icon = this._icon;
      th._defaultIconName = this._defaultIconName;
      th._label = this._label;
      th._upperBound = this._upperBound;
    }
    return th;
  }

  /**
   * Returns the hash code based on all of the parameters
   *
   * @return the hash code built from icon, default icon name, label and upper bound
   */

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, with iconUuid left out of both. Keep the two methods in
    // step so equal objects hash alike.
    return new HashCodeBuilder().append(_icon).append(_defaultIconName)
        .append(_label)
        .append(_upperBound).toHashCode();
  }

  /**
   * Overrides basic equals method to compare not just the object reference, but
   * the actual contents of each Threshold
   *
   * @param object object to compare
   * @return true if Objects are equal, false if Objects are not equal
   */

  @Override
  public boolean equals(Object object) {
    if (object == null) {
      return false;
    }
    if (!(object instanceof Threshold)) {
      return false;
    }
    Threshold th = (Threshold) object;

    // The other object's values are read through its getters, so a subclass that overrides them
    // changes the result.
    return new EqualsBuilder().append(_icon, th.getIcon())
        .append(_defaultIconName, th.getDefaultIconName())
        .append(_label, th.getLabel())
        .append(_upperBound, th.getUpperBound()).isEquals();
  }

  /**
   *
   * @return the defaultIconName value
   */

  public String getDefaultIconName() {
    return _defaultIconName;
  }


  /**
   *
   * @param defaultIconName_ the iconName to set;
   */

  public void setDefaultIconName(String defaultIconName_) {
    _defaultIconName = defaultIconName_;
  }


  // nullable = true means a threshold may have no icon.
  @ForeignKey(type = "content", uuidField = "iconUuid", nullable = true, breadcrumb = BreadcrumbText.reportThresholdIconDoc)
  @XmlTransient
  public Long getIcon() {
    return _icon;
  }

  public void setIcon(Long icon_) {
    _icon = icon_;
  }

  /**
   *
   * @return label
   */

  public String getLabel() {
    return _label;
  }

  public void setLabel(String label_) {
    _label = label_;
  }

  /**
   *
   * @return upper bound
   */

  public Double getUpperBound() {
    return _upperBound;
  }

  public void setUpperBound(Double upperBound_) {
    _upperBound = upperBound_;
  }
}
