/*
 * Abstract base for responses that start a process, holding the execution process model id and a
 * priority as nullable Long values set through setters. It declares no getType, so each concrete
 * subclass must supply the type id that ProcessActionResponse requires.
 */
package com.torneno.suiteapi.process.engine;

/**
 * Base response for starting a process
 * @deprecated
 */
@Deprecated
public abstract class ProcessStartResponse implements ProcessActionResponse
{
    private Long _executionProcessModelId;
    private Long _priority;

    public Long getExecutionProcessModelId()
    {
        return _executionProcessModelId;
    }

    public void setExecutionProcessModelId(Long executionProcessModelId_)
    {
        _executionProcessModelId = executionProcessModelId_;
    }



    public Long getPriority()
    {
        return _priority;
    }

    public void setPriority(Long priority_)
    {
        _priority = priority_;
    }
}
