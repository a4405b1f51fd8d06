package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a portlet type does not exist or is not valid.
 */
public class InvalidPortletTypeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidPortletTypeException() {
    super();
  }

  public InvalidPortletTypeException(String message_) {
    super(message_);
  }

  public InvalidPortletTypeException(Throwable t_) {
    super(t_);
  }

  public InvalidPortletTypeException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
