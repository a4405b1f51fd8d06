package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a knowledge center does not exist or is not valid.
 */
public class InvalidKnowledgeCenterException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidKnowledgeCenterException() {
    super();
  }

  public InvalidKnowledgeCenterException(String message_) {
    super(message_);
  }

  public InvalidKnowledgeCenterException(Throwable t_) {
    super(t_);
  }

  public InvalidKnowledgeCenterException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
