package com.torneno.suiteapi.epex.process;

import com.torneno.suiteapi.common.Preview;

/**
 * The state of a process instance, one for each process state of ProcessSummary (STATE_*).
 */
@Preview
public enum ProcessState {
  ACTIVE,
  COMPLETED,
  PAUSED,
  CANCELLED,
  PAUSED_BY_EXCEPTION
}
