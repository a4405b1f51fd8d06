package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group type still has groups.
 */
public class GroupsExtantException extends AppianException {
  private static final long serialVersionUID = 1L;

  public GroupsExtantException() {
    super();
  }

  public GroupsExtantException(String message_) {
    super(message_);
  }

  public GroupsExtantException(Throwable t_) {
    super(t_);
  }

  public GroupsExtantException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
