package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a relationship would make an object its own ancestor.
 */
public class RecursiveRelationshipException extends AppianException {
  private static final long serialVersionUID = 1L;

  public RecursiveRelationshipException() {
    super();
  }

  public RecursiveRelationshipException(String message_) {
    super(message_);
  }

  public RecursiveRelationshipException(Throwable t_) {
    super(t_);
  }

  public RecursiveRelationshipException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
