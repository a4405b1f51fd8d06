package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The number of content items of one type.
 */
public class TotalByType implements Serializable {
  private static final long serialVersionUID = 1L;
}
