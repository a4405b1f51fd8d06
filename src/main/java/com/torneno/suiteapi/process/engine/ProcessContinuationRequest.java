/*
 * Abstract continuation request bound to a single process by adding a process id to the
 * continuation point from ContinuationRequest. The process id starts as null until it is set.
 */
package com.torneno.suiteapi.process.engine;

/**
 * Base class for continuation requests tied to a process
 * @deprecated
 */
@Deprecated
public abstract class ProcessContinuationRequest extends ContinuationRequest implements ProcessActionRequest
{
    private Long _processId;

    public Long getProcessId()
    {
        return _processId;
    }

    public void setProcessId(Long processId_)
    {
        _processId = processId_;
    }

    @Override
    public String toString()
    {
        // Renders, for example, as {Process Id:42,Point Id:7}; a null id prints as null.
        return "{Process Id:" + getProcessId() + ",Point Id:" + getPointId() + "}";
    }
}
