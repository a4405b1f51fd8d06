/*
 * Data holder naming a process model by id and version string, together with its parameters and a
 * separate array of expressionable process variables; getType reports PREPARE_MODEL_REQUEST. Every
 * field starts as null and is set through setters. Arrays are stored and returned as the same
 * references, so callers share them.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ProcessVariable;

/**
 * Request holding the process parameters for a process model
 * at a specific version
 *
 * @deprecated
 */
@Deprecated
public class PrepareModelRequest implements ProcessActionRequest
{
    private Long _processModelId;
    private String _version;
    private ProcessVariable[] _parameters;
    /**
     * Kept separately from _parameters; nothing here checks for overlap between the two arrays.
     */
    private ProcessVariable[] _expressionablePvs;
    
    public PrepareModelRequest()
    {
        super();
    }

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.PREPARE_MODEL_REQUEST;
    }

    public ProcessVariable[] getExpressionablePvs()
    {
    	return _expressionablePvs;
    }
    
    public void setExpressionablePvs(ProcessVariable[] expressionablePvs_)
    {
    	_expressionablePvs = expressionablePvs_;
    }
    
    public ProcessVariable[] getParameters()
    {
        return _parameters;
    }

    public void setParameters(ProcessVariable[] parameters_)
    {
        _parameters = parameters_;
    }

    public Long getProcessModelId()
    {
        return _processModelId;
    }

    public void setProcessModelId(Long processModelId_)
    {
        _processModelId = processModelId_;
    }



    public String getVersion()
    {
        return _version;
    }

    public void setVersion(String version_)
    {
        _version = version_;
    }
}
