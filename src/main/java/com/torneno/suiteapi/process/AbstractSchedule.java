package com.torneno.suiteapi.process;

import java.io.Serializable;

/**
 * Base of the scheduled process starts.
 */
public abstract class AbstractSchedule implements Serializable {

  private static final long serialVersionUID = 1L;

  public abstract void toXML(StringBuffer buffer_);
}
