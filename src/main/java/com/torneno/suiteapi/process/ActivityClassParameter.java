package com.torneno.suiteapi.process;

import com.torneno.suiteapi.type.NamedTypedValue;

/**
 * A parameter of an activity class instance, with the value it takes at a node.
 */
public class ActivityClassParameter extends TypedVariable {

  private static final long serialVersionUID = 1L;

  public ActivityClassParameter() {
    super();
  }

  public ActivityClassParameter(NamedTypedValue ntv_) {
    super(ntv_);
  }

  @Override
  protected String getXMLWrapperName() {
    return "activity-class-parameter";
  }
}
