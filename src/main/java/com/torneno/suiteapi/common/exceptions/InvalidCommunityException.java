package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a community does not exist or is not valid.
 */
public class InvalidCommunityException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidCommunityException() {
    super();
  }

  public InvalidCommunityException(String message_) {
    super(message_);
  }

  public InvalidCommunityException(Throwable t_) {
    super(t_);
  }

  public InvalidCommunityException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
