package com.torneno.suiteapi.epex.process;

import com.torneno.suiteapi.common.Preview;

/**
 * A process reference is just an identifier for a process
 */
@Preview
public interface ProcessReference {
  /**
   * The uuid is all that identifies a process; Model.getProcessReference builds one from it.
   */
  String getUuid();
}
