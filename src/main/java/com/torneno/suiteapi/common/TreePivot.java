package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * A tree seen from one of its nodes.
 */
public class TreePivot implements Serializable {
  private static final long serialVersionUID = 1L;
}
