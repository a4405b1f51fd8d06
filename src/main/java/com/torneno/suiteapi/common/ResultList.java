package com.torneno.suiteapi.common;

/**
 * The results of a call over a list of items, with one result code per item.
 */
public class ResultList extends PartialResult {
}
