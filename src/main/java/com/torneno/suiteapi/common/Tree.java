package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * A node of a tree of objects, with its children.
 */
public class Tree implements Serializable {
  private static final long serialVersionUID = 1L;
}
