/*
 * A mutable bean naming one field to sort on and its direction. The no-argument constructor leaves
 * field null and ascending false, which means descending, until the setters run.
 */
package com.torneno.suiteapi.common.paging;

/**
 * The field to sort on and the direction.
 */
public class SortInfo {
  private String field;
  private boolean ascending;

  public SortInfo() {
  }

  public SortInfo(String field, boolean ascending) {
    this.field = field;
    this.ascending = ascending;
  }

  public String getField() {
    return field;
  }

  public void setField(String field) {
    this.field = field;
  }

  public boolean isAscending() {
    return ascending;
  }

  public void setAscending(boolean ascending) {
    this.ascending = ascending;
  }

  public String toString() {
    return "SortInfo[field=" + field + ", ascending=" + ascending + "]";
  }
}
