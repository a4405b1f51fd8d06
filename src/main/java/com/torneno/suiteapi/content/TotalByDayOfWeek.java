package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The number of content items for one day of the week.
 */
public class TotalByDayOfWeek implements Serializable {
  private static final long serialVersionUID = 1L;
}
