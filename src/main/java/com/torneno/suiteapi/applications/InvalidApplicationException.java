package com.torneno.suiteapi.applications;

import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

/**
 * Thrown when an application or one of its settings is not valid.
 */
public class InvalidApplicationException extends AppianException {
  private static final long serialVersionUID = 1L;

  public InvalidApplicationException(ErrorCode errorCode, Object... errorCodeArguments) {
    super(errorCode, errorCodeArguments);
  }
}
