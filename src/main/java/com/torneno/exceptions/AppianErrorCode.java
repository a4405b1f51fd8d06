package com.torneno.exceptions;

import com.torneno.suiteapi.common.exceptions.AppianErrorCodeFormatter;

import java.io.Serializable;

/**
 * An error code of the form PREFIX-namespace-group-number, e.g. "APNX-2-4041-001". Its message
 * (and title, where it has one) is looked up by a formatter under the code string (and the code
 * string followed by ".title").
 */
public class AppianErrorCode implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String TITLE_SUFFIX = ".title";

  private String code;
  private boolean hasTitle;

  protected AppianErrorCode() {
  }

  protected AppianErrorCode(String code, Boolean hasTitle) {
    this.code = code;
    this.hasTitle = hasTitle.booleanValue();
  }

  /**
   * The second segment of the code, e.g. 2 for "APNX-2-4041-001".
   */
  public int getNamespace() {
    return Integer.parseInt(code.split("-")[1]);
  }

  public String getMessage(AppianErrorCodeFormatter formatter, Object... args) {
    return formatter.getMessage(this, args);
  }

  /**
   * Null for a code without a title.
   */
  public String getTitle(AppianErrorCodeFormatter formatter, Object... args) {
    return hasTitle ? formatter.getTitle(this, args) : null;
  }

  @Override
  public String toString() {
    return code;
  }
}
