/*
 * An exception response for a task that also keeps the activity's class parameters. Each of the
 * three constructors passes its exception, and a locale for SmartServiceException, to the matching
 * ExceptionResponse constructor, then stores the parameters. getType reports
 * TASK_EXCEPTION_RESPONSE.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ActivityClassParameter;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.ActivityExecutionException;

import java.util.Locale;

@Deprecated
public class TaskExceptionResponse extends ExceptionResponse {
  private ActivityClassParameter[] parameters;

  public int getType() {
    return RequestResponseTypeIds.TASK_EXCEPTION_RESPONSE;
  }

  public ActivityClassParameter[] getParameters() {
    return parameters;
  }

  public void setParameters( ActivityClassParameter[] parameters ) {
    this.parameters = parameters;
  }

  public TaskExceptionResponse( ContinuationRequest pcq, Throwable t,
      ActivityClassParameter[] parameters ) {
    super( pcq, t );
    setParameters( parameters );
  }

  /**
   * Overload resolution picks this constructor over the Throwable one when the static type is
   * ActivityExecutionException, so the superclass receives the more specific type.
   */
  public TaskExceptionResponse( ContinuationRequest pcq, ActivityExecutionException e,
      ActivityClassParameter[] parameters ) {
    super( pcq, e );
    setParameters( parameters );
  }

  public TaskExceptionResponse( ContinuationRequest request, SmartServiceException e, Locale locale,
      ActivityClassParameter[] parameters ) {
    super( request, e, locale );
    setParameters( parameters );
  }

}
