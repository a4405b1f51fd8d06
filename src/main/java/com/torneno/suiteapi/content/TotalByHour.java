package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The number of content items for one hour of the day.
 */
public class TotalByHour implements Serializable {
  private static final long serialVersionUID = 1L;
}
