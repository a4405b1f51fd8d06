/*
 * Confirms a delete-external request and is tied to it by point id.
 */
package com.torneno.suiteapi.process.engine;

/**
 * Response to a DeleteExternalRequest.
 */
@Deprecated
public class DeleteExternalResultResponse extends ProcessContinuationResponse {

    public DeleteExternalResultResponse(DeleteExternalRequest request) {
        super(request);
    }
    
    /**
     * Sets the point id directly instead of copying it from a request.
     */
    public DeleteExternalResultResponse(Long id_) {
        setPointId(id_);
    }

    @Override
    public int getType() {
        return RequestResponseTypeIds.PROCESS_ACTION_RESPONSE_DELETE_EXTERNAL;
    }
}
