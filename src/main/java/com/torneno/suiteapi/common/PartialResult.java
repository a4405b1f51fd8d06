package com.torneno.suiteapi.common;

/**
 * The results of a call over several items, with one result code per item.
 */
public class PartialResult {

  private Object[] results;
  private int[] resultCodes;

  public Object[] getResults() {
    return results;
  }

  public void setResults(Object[] results) {
    this.results = results;
  }

  public int[] getResultCodes() {
    return resultCodes;
  }

  public void setResultCodes(int[] resultCodes) {
    this.resultCodes = resultCodes;
  }
}
