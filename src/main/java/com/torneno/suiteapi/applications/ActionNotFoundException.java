package com.torneno.suiteapi.applications;

import com.torneno.suiteapi.common.exceptions.AppianException;

/**
 * Thrown when no action of the application has the uuid of the action to update.
 */
public class ActionNotFoundException extends AppianException {
  private static final long serialVersionUID = 1L;

  public ActionNotFoundException() {
    super();
  }
}
