package com.torneno.suiteapi.process.engine;

/**
 * Continuation response tied to a process
 * @deprecated
 */
@Deprecated
abstract public class ProcessContinuationResponse extends ContinuationResponse
{
    public ProcessContinuationResponse()
    {
        super();
    }

    /**
     * Passes the answered request to ContinuationResponse. The no-argument form passes none.
     */
    public ProcessContinuationResponse(ContinuationRequest request)
    {
        super(request);
    }
}
