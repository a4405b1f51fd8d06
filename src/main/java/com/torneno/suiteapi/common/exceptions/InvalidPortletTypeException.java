package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a portlet type does not exist or is not valid.
 */
public class InvalidPortletTypeException extends AppianException {
  private static final long serialVersionUID = 1L;
}
