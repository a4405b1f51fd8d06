package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a knowledge center does not exist or is not valid.
 */
public class InvalidKnowledgeCenterException extends AppianException {
  private static final long serialVersionUID = 1L;
}
