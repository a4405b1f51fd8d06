/*
 * Holds a primary TimeZone and a sitewide flag as a serializable bean whose equals and hashCode
 * compare both fields by value.
 */
package com.torneno.suiteapi.portal;

import java.io.Serializable;
import java.util.TimeZone;

public class SiteTimeZoneSettings implements Serializable {
    
    /**
     * These fields have no access modifier, so code in the same package can read and write them
     * directly without the setters.
     */
    TimeZone _primaryTimeZone;
    boolean _sitewideTimeZone;
    
    public TimeZone getPrimaryTimeZone() {
        return _primaryTimeZone;
    }
    public void setPrimaryTimeZone(TimeZone primaryTimeZone) {
        _primaryTimeZone = primaryTimeZone;
    }
    public boolean isSitewideTimeZone() {
        return _sitewideTimeZone;
    }
    public void setSitewideTimeZone(boolean sitewideTimeZone) {
        _sitewideTimeZone = sitewideTimeZone;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A non-null zone contributes its own TimeZone hashCode, and the flag adds 1231 for true
        // or 1237 for false. Example: null zone and true gives 31, then 31*31+1231=2192.
        result = prime * result
                + ((_primaryTimeZone == null) ? 0 : _primaryTimeZone.hashCode());
        result = prime * result + (_sitewideTimeZone ? 1231 : 1237);
        return result;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The getClass test means a subclass instance is never equal to a plain instance, even
        // with matching fields.
        if (getClass() != obj.getClass())
            return false;
        SiteTimeZoneSettings other = (SiteTimeZoneSettings) obj;
        // Two null zones count as equal; otherwise TimeZone.equals decides, and the flag must
        // match as well.
        if (_primaryTimeZone == null) {
            if (other._primaryTimeZone != null)
                return false;
        } else if (!_primaryTimeZone.equals(other._primaryTimeZone))
            return false;
        if (_sitewideTimeZone != other._sitewideTimeZone)
            return false;
        return true;
    }

}
