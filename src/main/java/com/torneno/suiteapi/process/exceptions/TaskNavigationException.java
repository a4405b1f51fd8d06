package com.torneno.suiteapi.process.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown by the process engine when navigating from one task to the next fails.
 */
public class TaskNavigationException extends AppianException {

  private static final long serialVersionUID = 1L;
}
