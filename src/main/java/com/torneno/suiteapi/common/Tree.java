package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * A node of a tree of objects, with its children.
 */
public class Tree implements Serializable {
  private Long _id;
  private Integer _type;
  private String _name;
  private Tree[] _children;

  public Long getId() {
    return _id;
  }

  public void setId(Long id_) {
    _id = id_;
  }

  public Integer getType() {
    return _type;
  }

  public void setType(Integer type_) {
    _type = type_;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name_) {
    _name = name_;
  }

  public Tree[] getChildren() {
    return _children;
  }

  public void setChildren(Tree[] children_) {
    _children = children_;
  }
}
