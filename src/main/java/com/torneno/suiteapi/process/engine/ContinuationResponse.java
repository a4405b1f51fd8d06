/*
 * Base response carrying a point id, normally copied from the request it answers.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public abstract class ContinuationResponse implements ProcessActionResponse {
	
	private Long pointId;
	
	public ContinuationResponse() {	
	}
	
	public ContinuationResponse(ContinuationRequest request) {
		// Dereferences the request, so passing null throws NullPointerException.
		setPointId(request.getPointId());
	}
	
	public Long getPointId() {
		return pointId;
	}

	public void setPointId(Long id) {
		this.pointId = id;
	}
	
        @Override
        public String toString() {
                // getType is resolved on the concrete subclass, so each response prints its own
                // type id.
                return getClass().getSimpleName() + "[type=" + getType() + ", pointId=" + pointId + "]";
        }    
	

}
