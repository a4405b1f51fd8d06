/*
 * Continuation request that also carries activity execution metadata, which toString appends after
 * the parent's point id text.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.framework.ActivityExecutionMetadata;

@Deprecated
public abstract class ActivityRequest extends ProcessContinuationRequest
{
    /**
     * Null until setMetadata is called, and toString then prints null.
     */
    private ActivityExecutionMetadata _metadata;
	
    public ActivityExecutionMetadata getMetadata() {
        return _metadata;
    }

    public void setMetadata(ActivityExecutionMetadata metadata_) {
        _metadata = metadata_;
    }

    @Override
    public String toString() {
        return super.toString() + " Activity Metadata:" + getMetadata();
    }
}
