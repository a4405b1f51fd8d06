package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ActivityClassParameter;

/**
 * Response carrying the saved parameter values of a task, along with the
 * type of the original task request.
 *
 */
@Deprecated
public class TaskSaveResponse extends ProcessContinuationResponse {


  private int _requestType;
  private ActivityClassParameter[] _parameters;

  /**
   * Creates the response.
   * @param request The original request
   * @param parameters The new values
   */
  public TaskSaveResponse(TaskRequest request, ActivityClassParameter[] parameters) {
    // The request must be non-null, since its type is read below as well as passed to super.
    super(request);
    setParameters(parameters);
    // Keeps the type of the original request, because getType of this response always returns 202.
    setRequestType(request.getType());
  }

  /**
   * @return the type of this object
   */
  @Override
  public int getType() {
    return RequestResponseTypeIds.TASK_SAVE_RESPONSE;
  }

  /**
   * @return the _parameters
   */
  public ActivityClassParameter[] getParameters() {
    return _parameters;
  }

  /**
   * @param parameters the _parameters to set
   */
  public void setParameters(ActivityClassParameter[] parameters) {
    _parameters = parameters;
  }

  /**
   * @return the type of the original request
   */
  public int getRequestType() {
    return _requestType;
  }

  /**
   * @param requestType the request type to set
   */
  public void setRequestType(int requestType) {
    _requestType = requestType;
  }
}
