/*
 * Signals a report specification that cannot be handled. It carries an environment tag and an
 * error type, which together select the error code, plus optional string arguments for that code.
 * The message-only constructor tags K and GENERIC, the constructor taking an error type tags JAVA,
 * and the setters can change either tag after construction.
 */
package com.torneno.suiteapi.process.exceptions;

import com.torneno.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

public class UnsupportedReportSpecificationException extends AppianException {

  /**
   * This nested enum is separate from com.torneno.exceptions.Environment used by
   * ReportSizeException.
   */
  public enum Environment {
    K, JAVA
  }

  public enum ErrorType {
    GENERIC, INVALID_AGGREGATION_FUNCTION
  }

  /**
   * These defaults survive only with the no-argument constructor. The other constructors overwrite
   * them with the values passed, which may be null.
   */
  private Environment env = Environment.JAVA;
  private ErrorType errorType = ErrorType.GENERIC;
  private String[] errorCodeArguments;
  private String kmessage = "";

  public UnsupportedReportSpecificationException() {
    super();
  }

  public UnsupportedReportSpecificationException(Environment env_, ErrorType errorType_, final String message_, String ... errorCodeArguments_) {
    super(message_);
    this.env = env_;
    this.errorType = errorType_;
    this.errorCodeArguments = errorCodeArguments_;
  }

  public UnsupportedReportSpecificationException(ErrorType errorType_, final String message_, String ... errorCodeArguments_) {
    this(Environment.JAVA, errorType_, message_, errorCodeArguments_);
  }
  
  public UnsupportedReportSpecificationException(final String message_) {
    this(Environment.K, ErrorType.GENERIC, message_); 
  }

  public void setEnvironment(Environment env_) {
    this.env = env_;
  }

  public Environment getEnvironment() {
    return this.env;
  }

  public void setErrorType(ErrorType errorType_) {
    this.errorType = errorType_;
  }

  public ErrorType getErrorType() {
    return this.errorType;
  }

  /**
   * Both environment branches map each error type to the same code, so the result depends only on
   * the error type.
   */
  public ErrorCode getErrorCode() {
    ErrorCode errorCode = null;
    if (Environment.K == this.env) {
      // A null errorType makes this switch throw NullPointerException. A constructor or
      // setErrorType can store null.
      switch (errorType) {
        case GENERIC: {
          errorCode = ErrorCode.ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_GENERIC;
          break;
        }
        case INVALID_AGGREGATION_FUNCTION: {
          errorCode = ErrorCode.ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_INVALID_AGGREGATION;
          break;
        }
      }
    } else {
      switch (errorType) {
        case GENERIC: {
          errorCode = ErrorCode.ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_GENERIC;
          break;
        }
        case INVALID_AGGREGATION_FUNCTION: {
          errorCode = ErrorCode.ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_INVALID_AGGREGATION;
          break;
        }
      }
    }
    
    // Covers any error type constant that has no case in the switches above.
    if (null == errorCode) { // unrecognized error type - use the generic one
      errorCode = ErrorCode.ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_GENERIC;
    }
    return errorCode;
  }

  protected Object[] getErrorCodeArguments() {
    // Only the no-argument constructor or an explicitly passed null array leaves this null,
    // because a varargs call with no arguments supplies a zero-length array.
    if (null == this.errorCodeArguments) {
      return new Object[0];
    }
    return this.errorCodeArguments;
  }

}
