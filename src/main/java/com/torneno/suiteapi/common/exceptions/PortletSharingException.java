package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a portlet cannot be shared.
 */
public class PortletSharingException extends AppianException {
  private static final long serialVersionUID = 1L;

  public PortletSharingException() {
    super();
  }

  public PortletSharingException(String message_) {
    super(message_);
  }

  public PortletSharingException(Throwable t_) {
    super(t_);
  }

  public PortletSharingException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
