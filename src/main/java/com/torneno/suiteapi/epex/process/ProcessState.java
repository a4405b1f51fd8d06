package com.torneno.suiteapi.epex.process;

import com.torneno.suiteapi.common.Preview;

/**
 * The state of a process instance.
 */
@Preview
public enum ProcessState {
}
