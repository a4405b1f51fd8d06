package com.torneno.suiteapi.common.exceptions;

/**
 * Thrown when a system group may not be changed.
 */
public class SystemGroupException extends AppianException {
  private static final long serialVersionUID = 1L;
}
