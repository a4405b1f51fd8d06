/*
 * An expression failure at run time that carries an error code, its arguments and the underlying
 * cause.
 */
package com.torneno.process.expression;

import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

/**
 * An expression failed at run time.
 */
public class ExpressionRuntimeException extends AppianRuntimeException {

  private static final long serialVersionUID = 1L;

  public ExpressionRuntimeException(Throwable cause, ErrorCode errorCode, Object... errorCodeArguments) {
    // The superclass takes the error code before the cause, so the arguments are reordered here.
    super(errorCode, cause, errorCodeArguments);
  }
}
