package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a community does not exist or is not valid.
 */
public class InvalidCommunityException extends AppianException {
  private static final long serialVersionUID = 1L;
}
