package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * A named parameter that narrows a suggest request.
 */
public class SuggestParam implements Serializable {
  private String _name;
  private Object _value;

  public SuggestParam() {
  }

  public SuggestParam(String name_, Object value_) {
    _name = name_;
    _value = value_;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name_) {
    _name = name_;
  }

  public Object getValue() {
    return _value;
  }

  public void setValue(Object value_) {
    _value = value_;
  }
}
