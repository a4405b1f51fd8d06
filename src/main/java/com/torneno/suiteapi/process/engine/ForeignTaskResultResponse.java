/*
 * Result of a foreign task, holding the parameters it produced together with the task's point id.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ActivityClassParameter;

@Deprecated
public class ForeignTaskResultResponse extends ActivityResultResponse
{
	public ForeignTaskResultResponse() {}

        public ForeignTaskResultResponse(TaskRequest taskRequest, ActivityClassParameter[] parameters)
        {        	
          // The task's point id becomes the activity id, and the lingering flag from its metadata
          // becomes the clone flag. The metadata must be set, or this throws NullPointerException.
          this(taskRequest.getPointId(), taskRequest.getMetadata().isLingering(), parameters);      
        }
	
	public ForeignTaskResultResponse(Long activityId,
                                         boolean isQuickTask,
                                         ActivityClassParameter[] parameters)
	{
		setParameters(parameters);
		setPointId(activityId);
                setToBeCloned(isQuickTask);
	}

	@Override
    public int getType() {
		return RequestResponseTypeIds.FOREIGN_TASK_RESULT_RESPONSE;
	}
}
