/*
 * Holds a primary calendar id and a sitewide flag as a serializable bean, with equals and hashCode
 * built from both fields so that instances compare by value.
 */
package com.torneno.suiteapi.portal;

import java.io.Serializable;

public class SiteCalendarSettings implements Serializable {
    private String primaryCalendarID;
    private boolean sitewideCalendar;
    
    public boolean isSitewideCalendar() {
        return sitewideCalendar;
    }
    public void setSitewideCalendar(boolean sitewideCalendar) {
        this.sitewideCalendar = sitewideCalendar;
    }
    public String getPrimaryCalendarID() {
        return primaryCalendarID;
    }
    public void setPrimaryCalendarID(String primaryCalendarID) {
        this.primaryCalendarID = primaryCalendarID;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Mixes both fields with the multiplier 31: a null id adds 0, and the flag adds 1231 or
        // 1237, the values Boolean.hashCode uses. Example: null id and false gives 31*1+0=31, then
        // 31*31+1237=2198.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((primaryCalendarID == null) ? 0 : primaryCalendarID.hashCode());
        result = prime * result + (sitewideCalendar ? 1231 : 1237);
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
        // Comparing getClass makes an instance of a subclass unequal to this class even when its
        // fields match.
        if (getClass() != obj.getClass())
            return false;
        SiteCalendarSettings other = (SiteCalendarSettings) obj;
        // Two null ids count as equal; otherwise String.equals decides, which is case-sensitive.
        if (primaryCalendarID == null) {
            if (other.primaryCalendarID != null)
                return false;
        } else if (!primaryCalendarID.equals(other.primaryCalendarID))
            return false;
        if (sitewideCalendar != other.sitewideCalendar)
            return false;
        return true;
    }

}
