package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when the service connections cannot be built from the settings.
 */
public class ServiceLocatorException extends AppianException {
  private static final long serialVersionUID = 1L;

  public ServiceLocatorException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
