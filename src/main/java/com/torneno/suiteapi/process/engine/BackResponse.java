/*
 * Response of type BACK_RESPONSE that answers a task request and records that request's own type
 * id.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public class BackResponse extends ProcessContinuationResponse
{
    private int _requestType;

    public BackResponse(TaskRequest tq_) {
        super(tq_);
        // Copies the type once, at construction, so later changes to the request are not
        // reflected.
        setRequestType(tq_.getType());
    }

    @Override
    public int getType() {
        return RequestResponseTypeIds.BACK_RESPONSE;
    }

    public int getRequestType() {
        return _requestType;
    }

    public void setRequestType(int requestType_) {
        _requestType = requestType_;
    }
}
