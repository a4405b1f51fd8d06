package com.torneno.suiteapi.process;

import com.torneno.suiteapi.type.NamedTypedValue;

/**
 * A value that an activity class returns to its process.
 */
public class ActivityReturnVariable extends TypedVariable {

  private static final long serialVersionUID = 1L;

  public ActivityReturnVariable() {
    super();
  }

  public ActivityReturnVariable(NamedTypedValue ntv_) {
    super(ntv_);
  }

  @Override
  protected String getXMLWrapperName() {
    return "activity-return-variable";
  }
}
