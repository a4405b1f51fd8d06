/*
 * Signals that a report exceeded the configured maximum row count. One of two error codes is
 * chosen by the environment the exception was raised in. The row limit is read once from the
 * analytics configuration when the class is initialized and is passed as the only error argument.
 */
package com.torneno.suiteapi.process.exceptions;

import com.torneno.exceptions.AppianException;
import com.torneno.exceptions.Environment;
import com.torneno.process.analytics2.AnalyticsConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

public class ReportSizeException extends AppianException {

  private Environment env = Environment.JAVA;

  /**
   * Read once during class initialization, so configuration changes made after the class loads are
   * not seen here.
   */
  private static final int maxReportSize = ConfigurationFactory.getConfiguration(AnalyticsConfiguration.class)
      .getMaxReportRows();

  public ReportSizeException() {
    super();
  }

  protected ReportSizeException(Environment env_) {
    this();
    this.env = env_;
  }

  protected void setEnvironment(Environment env_) {
    this.env = env_;
  }

  protected Environment getEnvironment() {
    return this.env;
  }

  protected ReportSizeException(final String message_, Environment env_) {
    super(message_);
    this.env = env_;
  }

  /**
   * This public message constructor tags the exception as raised from K, while the no-argument
   * constructor keeps the JAVA default.
   */
  public ReportSizeException(final String message_) {
    this(message_, Environment.K); // Default to K
  }

  @Override
  public ErrorCode getErrorCode() {
    ErrorCode errorCode = null;
    // Any environment other than JAVA, including null, maps to the K variant of the error code.
    if (Environment.JAVA == this.env) {
      errorCode = ErrorCode.ANALYTIS_REPORT_MAX_SIZE;
    } else {
      errorCode = ErrorCode.ANALYTIS_REPORT_MAX_SIZE_K;
    }
    return errorCode;
  }

  protected Object[] getErrorCodeArguments() {
    Object[] errorArgs = null;
    if (Environment.JAVA == this.env) {
      // Both branches pass the same single argument, which is the row limit as a decimal string.
      errorArgs = new Object[] { Integer.toString(maxReportSize) };
    } else {
      errorArgs = new Object[] { Integer.toString(maxReportSize) };

    }
    return errorArgs;
  }
}
