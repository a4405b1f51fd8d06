package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Identity;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.util.DOMUtils;

/**
 * The Priority class contains the identifier, name and description
 * set for priority instances in the system.
 */
public class Priority extends Identity implements Comparable<Priority>, XMLable {

    /**
     * The serialization version is kept at 1 so that serialized instances stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This is the value used for ordering and for uniqueness within a drop-down, not the Identity
     * id.
     */
    private Long _effectiveId;
    private String _imageLoc;
    private String _description;
    private Long _iconId;
    private boolean _isDefault;

    /**
     * Returns a description for this instance of Priority
     * @return String
     */
    public String getDescription() {
        return _description;
    }

    /**
     * Sets a description for this instance of Priority
     * @param description String
     */
    public void setDescription(String description) {
        _description = description;
    }


    /**
     * Returns the icon id associated with this priority
     * @return Long
     */
    public Long getIconId() {
        return _iconId;
    }

    /**
     * Sets the id of the icon used to represent this
     * priority.
     * @param iconId Long
     */
    public void setIconId(Long iconId) {
        _iconId = iconId;
    }

    /**
     * Returns the id of this priority, relative to the current list.
     * This value needs to be unique for all priorities that will appear
     * in the same priority drop down boxes.
     * @return Long
     */
    public Long getEffectiveId() {
        return _effectiveId;
    }

    /**
     * Sets the id of this priority, relative to the current list.
     * This value needs to be unique for all priorities that will appear
     * in the same priority drop down boxes.
     * @param effectiveId Long
     */
    public void setEffectiveId(Long effectiveId) {
        _effectiveId = effectiveId;
    }


    /**
     * Checks whether or not this priority should be default.
     * @return boolean
     */
    public boolean getDefault() {
          return _isDefault;
    }

    /**
     * Checks whether or not this priority should be default.
     * @return boolean
     */
    @Deprecated
    public boolean isDefault() {
          // This returns the same flag as getDefault.
          return _isDefault;
    }

    /**
     * Sets whether or not this priority should be default.
     * @param defaultValue boolean
     */
    public void setDefault(boolean defaultValue) {
          _isDefault = defaultValue;
    }


    /**
     * Writes the information for this instance to XML.
     * @return A String of represents this instance in XML format.
     */
    @Override
    public String toXML() {
        StringBuffer sb = new StringBuffer();
        toXML(sb);
        return sb.toString();
    }

    /**
     * Appends information for this instance to the given
     * String in XML format.
     * @param buffer Buffer to write the XML info to.
     */
    @Override
    public void toXML(StringBuffer buffer) {
        buffer.append("<priority id=\"");
        buffer.append(DOMUtils.toStringOrEmpty(getId()));
        buffer.append("\"><effectiveId>");
        buffer.append(DOMUtils.toStringOrEmpty(getEffectiveId()));
        buffer.append("</effectiveId><name>");
        buffer.append(getName());
        buffer.append("</name><description>");
        // A null description is written as the text null, while null ids are passed through
        // toStringOrEmpty.
        buffer.append(getDescription());
        buffer.append("</description><iconId>");
        buffer.append(DOMUtils.toStringOrEmpty(getIconId()));
        buffer.append("</iconId><default>");
        // The default flag is written as 1 or 0 rather than true or false.
        if (_isDefault) {
            buffer.append("1");
        } else {
            buffer.append("0");
        }
        buffer.append("</default>");
        buffer.append("</priority>");
    }

    /**
     * Compares this Priority to another in order.
     *
     * @return <0 if this Priority comes before the other,
     *         0 if these represent the same Priority, or
     *         >0 if this Priority comes after the other.
     */
    @Override
    public int compareTo(Priority other) {
        // Ordering uses only the effective id, and both priorities must have one, or compareTo
        // throws NullPointerException. Equal effective ids compare as 0 even when other fields
        // differ.
        return getEffectiveId().compareTo(other.getEffectiveId());
    }

    public String getImageLoc() {
        return _imageLoc;
    }

    public void setImageLoc(String imageLoc) {
        this._imageLoc = imageLoc;
    }
}
