package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * A tree seen from one of its nodes: the trees above the node and the tree below it.
 */
public class TreePivot implements Serializable {
  private Tree[] _ancestors;
  private Tree _pivot;

  public Tree[] getAncestors() {
    return _ancestors;
  }

  public void setAncestors(Tree[] ancestors_) {
    _ancestors = ancestors_;
  }

  public Tree getPivot() {
    return _pivot;
  }

  public void setPivot(Tree pivot_) {
    _pivot = pivot_;
  }
}
