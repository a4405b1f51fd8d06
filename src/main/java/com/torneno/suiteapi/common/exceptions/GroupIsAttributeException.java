package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group is in use as the value of a group attribute.
 */
public class GroupIsAttributeException extends AppianException {
  private static final long serialVersionUID = 1L;

  public GroupIsAttributeException() {
    super();
  }

  public GroupIsAttributeException(String message_) {
    super(message_);
  }

  public GroupIsAttributeException(Throwable t_) {
    super(t_);
  }

  public GroupIsAttributeException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
