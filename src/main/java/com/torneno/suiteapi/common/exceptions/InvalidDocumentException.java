package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a document does not exist or is not valid.
 */
public class InvalidDocumentException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidDocumentException() {
    super();
  }

  public InvalidDocumentException(String message_) {
    super(message_);
  }

  public InvalidDocumentException(Throwable t_) {
    super(t_);
  }

  public InvalidDocumentException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
