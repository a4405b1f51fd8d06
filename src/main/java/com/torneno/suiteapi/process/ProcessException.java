package com.torneno.suiteapi.process;

import java.io.Serializable;

/**
 * The exception that paused a process, as reported with its summary.
 */
public class ProcessException implements Serializable {

  private static final long serialVersionUID = 1L;
}
