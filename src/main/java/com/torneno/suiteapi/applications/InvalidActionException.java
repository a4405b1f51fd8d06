package com.torneno.suiteapi.applications;

import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

/**
 * Thrown when an application action is not valid or does not exist.
 */
public class InvalidActionException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidActionException(ErrorCode errorCode, Object... errorCodeArguments) {
    super(errorCode, errorCodeArguments);
  }
}
