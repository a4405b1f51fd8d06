/*
 * Wraps a web service import failure as an error code with optional string arguments and an
 * optional cause. The code and arguments are stored as given and returned unchanged by the two
 * overrides.
 */
package com.torneno.suiteapi.process.exceptions;

import com.torneno.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

public class WSImporterException extends AppianException
{
  public static final long serialVersionUID = 1L;
  protected ErrorCode _errorCode;
  protected String[] _errorCodeArguments;

  public WSImporterException(ErrorCode errorCode_)
  {
    this._errorCode = errorCode_;
  }

  public WSImporterException(ErrorCode errorCode_, String[] errorCodeArguments_)
  {
    this._errorCode = errorCode_;
    this._errorCodeArguments = errorCodeArguments_;
  }

  /**
   * The cause is attached after construction through initCause, which throws IllegalStateException
   * if a cause was already set.
   */
  public WSImporterException(ErrorCode errorCode_, Throwable cause_)
  {
    this(errorCode_);
    initCause(cause_);
  }

  public ErrorCode getErrorCode() {
    return this._errorCode; }

  /**
   * Returns null when constructed without arguments; no empty-array substitution is done here.
   */
  protected Object[] getErrorCodeArguments() {
    return this._errorCodeArguments; }
}
