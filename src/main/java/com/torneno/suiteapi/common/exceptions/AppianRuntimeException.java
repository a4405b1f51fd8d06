/*
 * Unchecked exception that holds an optional error code and its arguments. Each localized getter
 * builds a LocaleFormatter for the requested locale. When no code is set, each falls back: to the
 * plain message, to a null title, or to the message with no code suffix.
 */
package com.torneno.suiteapi.common.exceptions;

import java.util.Locale;

/**
 * Unchecked counterpart of {@link AppianException}: carries an {@link ErrorCode} and arguments and
 * localizes its message from the code.
 */
public class AppianRuntimeException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  private ErrorCode errorCode;
  private Object[] errorCodeArguments;

  public AppianRuntimeException() {
  }

  public AppianRuntimeException(String message) {
    super(message);
  }

  public AppianRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }

  public AppianRuntimeException(ErrorCode errorCode, Throwable cause, Object... errorCodeArguments) {
    super(cause);
    this.errorCode = errorCode;
    this.errorCodeArguments = errorCodeArguments;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  protected Object[] getErrorCodeArguments() {
    return errorCodeArguments;
  }

  public String getLocalizedMessage(Locale locale) {
    final ErrorCode code = getErrorCode();
    if (code == null) {
      return getMessage();
    }
    // Unlike AppianException, the arguments do not vary with the locale: the same array is passed
    // for every locale.
    return code.getMessage(new LocaleFormatter(locale), getErrorCodeArguments());
  }

  public String getLocalizedTitle(Locale locale) {
    final ErrorCode code = getErrorCode();
    if (code == null) {
      return null;
    }
    return code.getTitle(new LocaleFormatter(locale), getErrorCodeArguments());
  }

  public String getLocalizedMessageWithErrorCode(Locale locale) {
    final ErrorCode code = getErrorCode();
    final String message = getLocalizedMessage(locale);
    // The code's toString is appended in parentheses after a space; when the code is null, the
    // message is returned unchanged.
    return code == null ? message : message + " (" + code + ")";
  }
}
