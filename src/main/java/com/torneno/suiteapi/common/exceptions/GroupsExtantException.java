package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a group type still has groups.
 */
public class GroupsExtantException extends AppianException {
  private static final long serialVersionUID = 1L;
}
