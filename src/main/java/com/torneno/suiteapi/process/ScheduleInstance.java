/*
 * Holds one scheduled occurrence of a schedule: whether it has fired and the time it was scheduled
 * for, kept as plain values set and read through accessors.
 */
package com.torneno.suiteapi.process;

import java.sql.Timestamp;

public class ScheduleInstance extends AbstractSchedule
{
    /**
     * A boxed Boolean, so it stays null until set, which differs from false.
     */
    private Boolean _hasTriggered;
    /**
     * Null until setTimeStampScheduled is called.
     */
    private Timestamp _timeStampScheduled;
    
    /**
     * A schedule instance writes nothing to the buffer, so the buffer is left unchanged.
     */
    @Override
    public void toXML(StringBuffer buffer_)
    {
    }
    
    public Boolean getHasTriggered() {
        return this._hasTriggered;
    }
    
    public void setHasTriggered(Boolean triggered_) {
        this._hasTriggered = triggered_;
    }

    public Timestamp getTimeStampScheduled() {        
        return this._timeStampScheduled;
    }
    
    public void setTimeStampScheduled(Timestamp timeStampScheduled_) {
        this._timeStampScheduled = timeStampScheduled_;
    }
}
