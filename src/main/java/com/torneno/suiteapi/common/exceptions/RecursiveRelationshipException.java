package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a relationship would make an object its own ancestor.
 */
public class RecursiveRelationshipException extends AppianException {
  private static final long serialVersionUID = 1L;
}
