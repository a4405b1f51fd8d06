package com.torneno.suiteapi.process;

/**
 * A value that an activity class returns to its process.
 */
public class ActivityReturnVariable extends TypedVariable {

  private static final long serialVersionUID = 1L;

  @Override
  protected String getXMLWrapperName() {
    return "activity-return-variable";
  }
}
