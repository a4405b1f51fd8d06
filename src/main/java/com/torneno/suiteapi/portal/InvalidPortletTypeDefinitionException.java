package com.torneno.suiteapi.portal;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a named portlet type is not registered.
 */
public class InvalidPortletTypeDefinitionException extends AppianException {
  public InvalidPortletTypeDefinitionException() {
    super();
  }

  public InvalidPortletTypeDefinitionException(String message_) {
    super(message_);
  }
}
