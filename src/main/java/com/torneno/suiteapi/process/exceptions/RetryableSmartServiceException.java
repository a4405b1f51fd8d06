/*
 * Marks a SmartServiceException as retryable through its type, so callers can catch it by the
 * Retryable interface. Each public constructor forwards its arguments unchanged to the matching
 * parent constructor. The nested Builder inherits every setter from the parent builder, and only
 * build differs.
 */
package com.torneno.suiteapi.process.exceptions;

import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.Retryable;
import com.torneno.suiteapi.process.framework.AppianSmartService;

/**
 * A SmartServiceException marked as Retryable. This exception adds no state
 * but enables selectively catching exceptions that may be retried.
 */
public class RetryableSmartServiceException extends SmartServiceException implements Retryable {

  public static class Builder extends SmartServiceException.Builder {

    public Builder(Class<? extends AppianSmartService> smartServiceClass, Throwable cause) {
      super(smartServiceClass, cause);
    }

    /**
     * The inherited setters are declared to return SmartServiceException.Builder, but at runtime
     * the object is still this Builder. A chain that ends in build therefore creates the retryable
     * type.
     */
    @Override
    public SmartServiceException build() {
      return new RetryableSmartServiceException(this);
    }
  }

  public RetryableSmartServiceException(ErrorCode errorCode, Object ... errorCodeArgs) {
    super(errorCode, errorCodeArgs);
  }

  public RetryableSmartServiceException(ErrorCode errorCode, Throwable cause, Object ... errorCodeArgs) {
    super(errorCode, cause, errorCodeArgs);
  }

  public RetryableSmartServiceException(ErrorCode errorCode, Throwable cause) {
    super(errorCode, cause);
  }

  public RetryableSmartServiceException(Class<? extends AppianSmartService> smartServiceClass, Throwable cause, String key,
                                        Object ... args) {
    super(smartServiceClass, cause, key, args);
  }

  /**
   * Private, so a builder-configured instance can only be created through Builder.build.
   */
  private RetryableSmartServiceException(RetryableSmartServiceException.Builder builder) {
    super(builder);
  }

}
