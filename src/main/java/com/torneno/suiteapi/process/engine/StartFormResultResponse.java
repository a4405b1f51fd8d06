/*
 * The response to a start form. It carries the point id of the process continuation, the submitted
 * process variables and a flag telling whether required parameters must be enforced. getType
 * reports START_FORM_RESULT_RESPONSE.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ProcessVariable;

@Deprecated
public class StartFormResultResponse extends ProcessContinuationResponse {
  private ProcessVariable[] parameters;
  private boolean enforceRequiredParameters;

  /**
   * This constructor delegates to the three-argument form with enforceRequiredParameters set to
   * false, so required parameters are not enforced unless the caller asks for it.
   */
  public StartFormResultResponse( Long pointId, ProcessVariable[] params ) {
    this( pointId, params, false );
  }

  public StartFormResultResponse( Long pointId, ProcessVariable[] params,
      boolean enforceRequiredParameters ) {
    // The point id goes through the inherited setter, so it lands in the continuation state that
    // ProcessContinuationResponse keeps.
    setPointId( pointId );
    setParameters( params );
    setEnforceRequiredParameters( enforceRequiredParameters );
  }

  public int getType() {
    return RequestResponseTypeIds.START_FORM_RESULT_RESPONSE;
  }

  public ProcessVariable[] getParameters() {
    return parameters;
  }

  public void setParameters( ProcessVariable[] parameters ) {
    this.parameters = parameters;
  }

  public boolean isEnforceRequiredParameters() {
    return enforceRequiredParameters;
  }

  public void setEnforceRequiredParameters( boolean enforceRequiredParameters ) {
    this.enforceRequiredParameters = enforceRequiredParameters;
  }

}
