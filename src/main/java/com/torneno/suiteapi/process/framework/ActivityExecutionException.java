/*
 * Activity failure that carries two texts, a user-facing message and a notification message, plus
 * a flag saying whether notification already happened. The notification text becomes the standard
 * exception message, and helpers expose details of the wrapped cause.
 */
package com.torneno.suiteapi.process.framework;

import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.LocaleFormatter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public class ActivityExecutionException extends Exception {

  private final String attendedMsg;
  private String notifyMsg;
  private boolean notified;

  public ActivityExecutionException(ErrorCode code, Locale locale, Object... arguments) {
    // Formats the code's message for the locale and appends the code in parentheses, using the
    // result for both texts. For example, a message Bad input with a code printing as X gives Bad
    // input(X).
    this(code.getMessage(new LocaleFormatter(locale), arguments) + "(" + code + ")", code.getMessage(new LocaleFormatter(locale), arguments) + "(" + code + ")");
  }

  public ActivityExecutionException(Exception cause, String attendedMsg, String notifyMsg) {
    this(cause, attendedMsg, notifyMsg, false);
    // When wrapping another ActivityExecutionException, this copies that exception's notified flag
    // in place of the false set just above.
    if (cause instanceof ActivityExecutionException) {
      this.notified = ((ActivityExecutionException) cause).getNotified();
    }
  }

  public ActivityExecutionException(Exception cause, String attendedMsg, String notifyMsg, boolean notified) {
    super(notifyMsg, cause);
    this.attendedMsg = attendedMsg;
    this.notifyMsg = notifyMsg;
    this.notified = notified;
  }

  public ActivityExecutionException(String attendedMsg, String notifyMsg) {
    this(null, attendedMsg, notifyMsg, false);
  }

  public ActivityExecutionException(String attendedMsg, String notifyMsg, boolean notified) {
    this(null, attendedMsg, notifyMsg, notified);
  }

  public String getUserMessage() {
    return this.attendedMsg;
  }

  public Exception getException() {
    return (Exception) this.getCause();
  }

  public String getStackTraceString() {
    if (this.getCause() == null) {
      return null;
    }
    StringWriter sw = new StringWriter();
    // Prints the cause's stack trace, not this exception's; returns null when there is no cause.
    this.getCause().printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }

  public String getNotifyMessage() {
    return this.notifyMsg;
  }

  /**
   * Changes only what getNotifyMessage returns; getMessage keeps the text given to the
   * constructor.
   */
  public void setNotifyMessage(String notifyMessage) {
    this.notifyMsg = notifyMessage;
  }

  public String getExceptionClassName() {
    if (this.getCause() == null) {
      return null;
    }
    return this.getCause().getClass().getName();
  }

  public boolean getNotified() {
    return notified;
  }

  public void setNotified(boolean notified) {
    this.notified = notified;
  }

}
