package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a portlet does not exist or is not valid.
 */
public class InvalidPortletException extends AppianException {
  private static final long serialVersionUID = 1L;
}
