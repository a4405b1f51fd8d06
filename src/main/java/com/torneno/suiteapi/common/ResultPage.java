package com.torneno.suiteapi.common;

/**
 * One page of the results of a search.
 */
public class ResultPage {
}
