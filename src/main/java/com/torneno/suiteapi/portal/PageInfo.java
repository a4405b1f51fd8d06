package com.torneno.suiteapi.portal;

import java.io.Serializable;

/**
 * The named part of a page that Page builds on.
 */
public class PageInfo implements Serializable {
  private String _name;

  public PageInfo() {
  }

  public PageInfo(String name_) {
    _name = name_;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name_) {
    _name = name_;
  }
}
