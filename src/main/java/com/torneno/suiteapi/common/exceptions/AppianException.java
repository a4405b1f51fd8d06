package com.torneno.suiteapi.common.exceptions;

import java.util.Locale;

/**
 * Base of the checked exceptions that carry an {@link ErrorCode}. The localized message is the
 * code's message formatted with the exception's arguments; without a code it is the plain message.
 */
public class AppianException extends Exception {
  private static final long serialVersionUID = 1L;

  private ErrorCode errorCode;
  private Object[] errorCodeArguments;

  public AppianException() {
  }

  public AppianException(String message) {
    super(message);
  }

  public AppianException(Throwable cause) {
    super(cause);
  }

  public AppianException(String message, Throwable cause) {
    super(message, cause);
  }

  public AppianException(ErrorCode errorCode, Object... errorCodeArguments) {
    this.errorCode = errorCode;
    this.errorCodeArguments = errorCodeArguments;
  }

  public AppianException(ErrorCode errorCode, Throwable cause, Object... errorCodeArguments) {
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

  /**
   * The arguments for a message in the given locale; by default those of
   * {@link #getErrorCodeArguments()}.
   */
  protected Object[] getErrorCodeArguments(Locale locale) {
    return getErrorCodeArguments();
  }

  public String getLocalizedMessage(Locale locale) {
    final ErrorCode code = getErrorCode();
    if (code == null) {
      return getMessage();
    }
    return code.getMessage(new LocaleFormatter(locale), getErrorCodeArguments(locale));
  }

  /**
   * Null when there is no code or the code has no title.
   */
  public String getLocalizedTitle(Locale locale) {
    final ErrorCode code = getErrorCode();
    if (code == null) {
      return null;
    }
    return code.getTitle(new LocaleFormatter(locale), getErrorCodeArguments(locale));
  }

  /**
   * The localized message followed by the code, e.g. "The report is too large. (APNX-1-4100-001)".
   */
  public String getLocalizedMessageWithErrorCode(Locale locale) {
    final ErrorCode code = getErrorCode();
    final String message = getLocalizedMessage(locale);
    return code == null ? message : message + " (" + code + ")";
  }
}
