/*
 * Result of an activity or task run: the activity class parameters it produced and a flag for
 * whether it is to be cloned.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ActivityClassParameter;

@Deprecated
public abstract class ActivityResultResponse extends ProcessContinuationResponse
{
	private ActivityClassParameter[] _parameters;
	private boolean _toBeCloned;
	
	/**
	 * Leaves parameters null, the flag false and no point id copied from any request.
	 */
	public ActivityResultResponse() {
		
	}
	
	public ActivityResultResponse(ActivityRequest request,  
                                      ActivityClassParameter[] parameters,  
                                      boolean toBeCloned)
	{
		super(request);
		setParameters(parameters);
		setToBeCloned(toBeCloned);
	}
	
    /**
     * Same as the ActivityRequest form but for a TaskRequest; both hand the request to the parent
     * constructor before storing parameters and flag.
     */
    public ActivityResultResponse(TaskRequest request,  
                                      ActivityClassParameter[] parameters,  
                                      boolean toBeCloned)
    {
        super(request);
        setParameters(parameters);
        setToBeCloned(toBeCloned);
    }
    
	public ActivityClassParameter[] getParameters() {
		return _parameters;
	}

	public void setParameters(ActivityClassParameter[] parameters_) {
		_parameters = parameters_;
	}

	public boolean isToBeCloned() {
		return _toBeCloned;
	}

	public void setToBeCloned(boolean toBeCloned_) {
		_toBeCloned = toBeCloned_;
	}
}
