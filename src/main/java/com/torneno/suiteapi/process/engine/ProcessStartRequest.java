/*
 * Request carrying what is needed to start a process: the execution model id, a name, a priority
 * and whether it may be changed, a start form, and two process variable arrays. It is a plain
 * holder with getters and setters and reports PROCESS_START_REQUEST;
 * ProcessEngineService.prepareModelForExecution is declared to return this type. Nothing checks
 * consistency between the fields, and arrays and the form are kept by reference, so callers share
 * them.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ProcessVariable;
import com.torneno.suiteapi.process.forms.FormConfig;

/**
 * Request to the workflow engine to begin a particular process
 * @deprecated
 */
@Deprecated
public class ProcessStartRequest implements ProcessActionRequest
{
    private Long _executionProcessModelId;
    private String _name;
    private Long _priorityId;
    /**
     * A primitive field, so it reads false when never set, while the object fields read null.
     */
    private boolean _isPriorityMutable;
    private FormConfig _startForm;
    private ProcessVariable[] _parameters;
    /**
     * Kept separately from _parameters; no relation between the two arrays is enforced here.
     */
    private ProcessVariable[] _expressionablePvs;

    public Long getExecutionProcessModelId()
    {
        return _executionProcessModelId;
    }

    public void setExecutionProcessModelId(Long executionProcessModelId_)
    {
        _executionProcessModelId = executionProcessModelId_;
    }

    public boolean isPriorityMutable()
    {
        return _isPriorityMutable;
    }

    public void setPriorityMutable(boolean isPriorityMutable_)
    {
        _isPriorityMutable = isPriorityMutable_;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name_)
    {
        _name = name_;
    }

    public ProcessVariable[] getParameters()
    {
        return _parameters;
    }

    public void setParameters(ProcessVariable[] parameters_)
    {
        _parameters = parameters_;
    }

    public Long getPriorityId()
    {
        return _priorityId;
    }

    public void setPriorityId(Long priorityId_)
    {
        _priorityId = priorityId_;
    }

    public FormConfig getStartForm()
    {
        return _startForm;
    }

    public void setStartForm(FormConfig startForm_)
    {
        _startForm = startForm_;
    }

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.PROCESS_START_REQUEST;
    }

    public ProcessVariable[] getExpressionablePvs()
    {
        return _expressionablePvs;
    }

    public void setExpressionablePvs(ProcessVariable[] expressionablePvs_)
    {
        _expressionablePvs = expressionablePvs_;
    }
}
