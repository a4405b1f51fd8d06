/*
 * Checked exception whose error code and arguments are fixed at construction and returned
 * unchanged. The no-argument form uses the NONSYSTEM_TYPES_UNSUPPORTED code with no arguments.
 */
package com.torneno.suiteapi.type.exceptions;

import com.torneno.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

public class NonSystemTypesUnsupportedException extends AppianException {

  private static final long serialVersionUID = 1L;

  protected ErrorCode errorCode;

  protected Object[] errorCodeArguments;

  public NonSystemTypesUnsupportedException() {
    this(ErrorCode.NONSYSTEM_TYPES_UNSUPPORTED);
  }

  public NonSystemTypesUnsupportedException(ErrorCode errorCode) {
    // Arguments stay null on this path, so callers of getErrorCodeArguments must handle a null
    // array.
    this(errorCode, null);
  }

  public NonSystemTypesUnsupportedException(ErrorCode errorCode, Object[] errorCodeArguments) {
    this.errorCode = errorCode;
    this.errorCodeArguments = errorCodeArguments;
  }

  @Override
  public ErrorCode getErrorCode() {
    return this.errorCode;
  }

  public Object[] getErrorCodeArguments() {
    return this.errorCodeArguments;
  }

}
