/*
 * Holds the integer codes for sort direction, 0 ascending and 1 descending; the private
 * constructor prevents instances.
 */
package com.torneno.suiteapi.common;

/**
 * Constants shared by the services.
 */
public final class Constants {
  public static final Integer SORT_ORDER_ASCENDING = new Integer(0);
  public static final Integer SORT_ORDER_DESCENDING = new Integer(1);

  private Constants() {
  }
}
