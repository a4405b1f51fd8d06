/*
 * A start-form continuation request that carries a name, the form configuration and an array of
 * process variables. It is an attended request, and getType reports START_FORM_REQUEST. All three
 * fields are set through plain setters with no checks, so any of them may be null.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.ProcessVariable;
import com.torneno.suiteapi.process.forms.FormConfig;

@Deprecated
public class StartFormRequest extends ProcessContinuationRequest implements
    AttendedRequest {
  private String _name;
  private FormConfig _startForm;
  private ProcessVariable[] _parameters;

  public int getType() {
    return RequestResponseTypeIds.START_FORM_REQUEST;
  }

  public String getName() {
    return _name;
  }

  public void setName( String name ) {
    this._name = name;
  }

  public ProcessVariable[] getParameters() {
    return _parameters;
  }

  public void setParameters( ProcessVariable[] parameters ) {
    this._parameters = parameters;
  }

  public FormConfig getStartForm() {
    return _startForm;
  }

  public void setStartForm( FormConfig startForm ) {
    this._startForm = startForm;
  }
}
