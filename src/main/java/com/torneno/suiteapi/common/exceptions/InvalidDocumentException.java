package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a document does not exist or is not valid.
 */
public class InvalidDocumentException extends AppianException {
  private static final long serialVersionUID = 1L;
}
