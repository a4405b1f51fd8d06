/*
 * Holds an immutable error made only through Builder: the builder takes the required code and
 * message at construction, takes title, details and cause through chained setters, and build
 * copies its current fields into a new AppianError, so later setter calls leave that error
 * unchanged. A cause that is itself an AppianError lets errors form a chain read back through
 * getCause.
 */
package com.torneno.exceptions;

import java.io.Serializable;

/**
 * A localized error: code, message, optional title and details, and the error that caused it.
 * Built through {@link AppianError.Builder}.
 */
public final class AppianError implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String code;
  private final String message;
  private final String title;
  private final String details;
  /**
   * Null when the error has no cause; following getCause until null walks the chain.
   */
  private final AppianError cause;

  private AppianError(Builder builder) {
    this.code = builder.code;
    this.message = builder.message;
    this.title = builder.title;
    this.details = builder.details;
    this.cause = builder.cause;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }

  public String getDetails() {
    return details;
  }

  public AppianError getCause() {
    return cause;
  }

  public static final class Builder {
    private final String code;
    private final String message;
    private String title;
    private String details;
    private AppianError cause;

    public Builder(String code, String message) {
      this.code = code;
      this.message = message;
    }

    /**
     * Same as the two-argument constructor followed by setTitle.
     */
    public Builder(String code, String message, String title) {
      this(code, message);
      this.title = title;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setDetails(String details) {
      this.details = details;
      return this;
    }

    public Builder setCause(AppianError cause) {
      this.cause = cause;
      return this;
    }

    public AppianError build() {
      return new AppianError(this);
    }
  }
}
