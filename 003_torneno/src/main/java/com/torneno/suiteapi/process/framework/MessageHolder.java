/*
 * Defines one callback, addError, that accepts an ActionMessage reported as an error.
 */
package com.torneno.suiteapi.process.framework;

import com.torneno.web.framework.kernel.main.ActionMessage;

public interface MessageHolder {
  public void addError(ActionMessage message);
}
