package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group is in use as the value of a group attribute.
 */
public class GroupIsAttributeException extends AppianException {
  private static final long serialVersionUID = 1L;
}
