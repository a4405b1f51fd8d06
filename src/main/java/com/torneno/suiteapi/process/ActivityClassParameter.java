package com.torneno.suiteapi.process;

/**
 * A parameter of an activity class instance, with the value it takes at a node.
 */
public class ActivityClassParameter extends TypedVariable {

  private static final long serialVersionUID = 1L;

  @Override
  protected String getXMLWrapperName() {
    return "activity-class-parameter";
  }
}
