/*
 * Process-start response that also carries the start parameters, the variables exposed as
 * expressionable and whether required parameters must be enforced. The two shorter constructors
 * fill in defaults and delegate to the five-argument one, which sets every field through its
 * setter.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ProcessVariable;

@Deprecated
public class FastProcessStartResponse extends ProcessStartResponse {

    /**
     * Process variables supplied as start parameters, stored as passed, null included.
     */
    private ProcessVariable[] parameters;
    private ProcessVariable[] expressionablePvs;
    private boolean enforceRequiredParameters;
    
    /**
     * The process variables that have been exposed as expressionable.
     */
    public ProcessVariable[] getExpressionablePvs() {
        return expressionablePvs;
    }
    
    /**
     * Set the process variables that should be made expressionable. 
     */
    public void setExpressionablePvs(ProcessVariable[] expressionablePvs_) {
        this.expressionablePvs = expressionablePvs_;
    }

    @Deprecated 
    public FastProcessStartResponse(Long executionPMId, Long priority, ProcessVariable[] pvs) {
        // Defaults the expressionable variables to an empty array rather than null.
        this(executionPMId, priority, pvs, new ProcessVariable[0]);
    }
    
    public FastProcessStartResponse(Long executionPMId, Long priority, ProcessVariable[] pvs, ProcessVariable[] exprs) {
    	// Defaults enforcement of required parameters to false.
    	this(executionPMId, priority, pvs, exprs, false);
    }
    
    public FastProcessStartResponse(Long executionPMId, Long priority, ProcessVariable[] pvs, ProcessVariable[] exprs, boolean enforceRequiredParameters) {
    	// Execution model id and priority go through setters inherited from ProcessStartResponse.
    	setExecutionProcessModelId(executionPMId);
        setPriority(priority);
        setParameters(pvs);
        setExpressionablePvs(exprs);
        setEnforceRequiredParameters(enforceRequiredParameters);
    }
    
    @Override
    public int getType() {
        return RequestResponseTypeIds.FAST_PROCESS_START_RESPONSE;
    }
    
    public ProcessVariable[] getParameters() {
        return parameters;
    }
    
    public void setParameters(ProcessVariable[] parameters_) {
        parameters = parameters_;
    }
    
    public boolean isEnforceRequiredParameters() {
		return enforceRequiredParameters;
	}

	public void setEnforceRequiredParameters(boolean enforceRequiredParameters) {
		this.enforceRequiredParameters = enforceRequiredParameters;
	}

}
