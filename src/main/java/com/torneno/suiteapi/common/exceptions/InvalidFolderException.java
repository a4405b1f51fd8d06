package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a folder does not exist or is not valid.
 */
public class InvalidFolderException extends AppianException {
  private static final long serialVersionUID = 1L;
}
