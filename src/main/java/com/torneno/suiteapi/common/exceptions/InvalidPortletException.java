package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a portlet does not exist or is not valid.
 */
public class InvalidPortletException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidPortletException() {
    super();
  }

  public InvalidPortletException(String message_) {
    super(message_);
  }

  public InvalidPortletException(Throwable t_) {
    super(t_);
  }

  public InvalidPortletException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
