package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a metadata rule is not valid.
 */
public class InvalidMetadataRuleException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidMetadataRuleException() {
    super();
  }

  public InvalidMetadataRuleException(String message_) {
    super(message_);
  }

  public InvalidMetadataRuleException(Throwable t_) {
    super(t_);
  }

  public InvalidMetadataRuleException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
