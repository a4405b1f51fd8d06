package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Identity;

/**
 * The identity (id and name) of a process.
 */
public class ProcessProperties extends Identity {

  private static final long serialVersionUID = 1L;
}
