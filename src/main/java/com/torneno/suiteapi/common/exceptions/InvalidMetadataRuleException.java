package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a metadata rule is not valid.
 */
public class InvalidMetadataRuleException extends AppianException {
  private static final long serialVersionUID = 1L;
}
