package com.torneno.suiteapi.common.exceptions;

import java.util.Locale;

/**
 * Thrown when the text provided in the system cannot be cast as a Decimal
*/
public class InvalidDecimalException extends AppianException {

  private static final long serialVersionUID = 1L;

  protected ErrorCode _errorCode;
  protected Object[] _errorCodeArguments;

  public InvalidDecimalException(AppianException cause_) {
    super(cause_);
    if (cause_ == null) {
      throw new NullPointerException("Null argument received: cause");
    }
  }

  public InvalidDecimalException(ErrorCode detail_, Throwable cause_) {
    if (cause_ == null) {
      throw new NullPointerException("Null argument received: cause");
    }
    if (cause_ instanceof AppianException) {
      // An AppianException cause would make getErrorCode and getLocalizedMessage ignore detail_
      // and delegate to the cause, so such causes must use the single-argument constructor.
      throw new IllegalArgumentException("Invalid constructor usage: use a constructor that explicitly receives an " + AppianException.class);
    }
    _errorCode = detail_;
    initCause(cause_);
  }

  @Override
  public ErrorCode getErrorCode() {
    Throwable cause = this.getCause();
    // A wrapped AppianException's code takes precedence; the single-argument constructor never
    // sets _errorCode.
    if (cause instanceof AppianException) {
      return ((AppianException) cause).getErrorCode();
    } else {
      return _errorCode;
    }
  }

  public void setErrorCodeArguments(Object[] errorCodeArguments_) {
    this._errorCodeArguments = errorCodeArguments_;
  }

  @Override
  protected Object[] getErrorCodeArguments() {
    return _errorCodeArguments;
  }

  @Override
  public String getLocalizedMessage(Locale locale_) {
    Throwable cause = this.getCause();
    // Delegates to an AppianException cause so the message matches the error code it reports.
    if (cause instanceof AppianException) {
      return ((AppianException) cause).getLocalizedMessage(locale_);
    } else {
      return super.getLocalizedMessage(locale_);
    }
  }

}
