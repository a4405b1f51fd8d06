package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a system group may not be changed.
 */
public class SystemGroupException extends AppianException {
  private static final long serialVersionUID = 1L;

  public SystemGroupException() {
    super();
  }

  public SystemGroupException(String message_) {
    super(message_);
  }

  public SystemGroupException(Throwable t_) {
    super(t_);
  }

  public SystemGroupException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
