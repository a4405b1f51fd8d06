package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a folder does not exist or is not valid.
 */
public class InvalidFolderException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidFolderException() {
    super();
  }

  public InvalidFolderException(String message_) {
    super(message_);
  }

  public InvalidFolderException(Throwable t_) {
    super(t_);
  }

  public InvalidFolderException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
