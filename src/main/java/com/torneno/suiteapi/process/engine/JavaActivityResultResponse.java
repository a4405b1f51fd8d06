/*
 * Engine response that carries the return variables produced by a Java activity and reports the
 * JAVA_ACTIVITY_RESULT_RESPONSE type id. Each constructor that takes a request hands that request
 * and its metadata's lingering flag to the ActivityResultResponse base, then stores the results.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.ActivityReturnVariable;

/**
 *
 * @deprecated
 */
@Deprecated
public class JavaActivityResultResponse extends ActivityResultResponse
{
    private ActivityReturnVariable[] _returnVariables;

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.JAVA_ACTIVITY_RESULT_RESPONSE;
    }

    public ActivityReturnVariable[] getReturnVariables()
    {
        return _returnVariables;
    }

    public void setReturnVariables(ActivityReturnVariable[] returnVariables_)
    {
        _returnVariables = returnVariables_;
    }

    public JavaActivityResultResponse()
    {
        super();
    }

    public JavaActivityResultResponse(UnattendedJavaActivityRequest ujaq_, ActivityReturnVariable[] results_)
    {
        // The unattended form passes null where the task form passes cleaned class parameters; a
        // null request or null metadata throws NullPointerException before anything is stored.
        super(ujaq_,null,ujaq_.getMetadata().isLingering());
        setReturnVariables(results_);
    }


    public JavaActivityResultResponse(TaskRequest tq_, ActivityClassParameter[] cleanAcps_, ActivityReturnVariable[] results_)
    {
        super(tq_,cleanAcps_,tq_.getMetadata().isLingering());
        setReturnVariables(results_);
    }
}
