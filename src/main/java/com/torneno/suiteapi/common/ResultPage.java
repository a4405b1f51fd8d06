package com.torneno.suiteapi.common;

/**
 * One page of the results of a search: the results from startIndex on and the number of results
 * in all.
 */
public class ResultPage {

  private Object[] results;
  private int startIndex;
  private int availableItems;

  public Object[] getResults() {
    return results;
  }

  public void setResults(Object[] results) {
    this.results = results;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  public int getAvailableItems() {
    return availableItems;
  }

  public void setAvailableItems(int availableItems) {
    this.availableItems = availableItems;
  }
}
