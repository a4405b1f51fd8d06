package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a portlet cannot be shared.
 */
public class PortletSharingException extends AppianException {
  private static final long serialVersionUID = 1L;
}
