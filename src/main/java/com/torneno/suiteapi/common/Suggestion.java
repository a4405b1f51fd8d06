package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * One suggested object: its id, its type and the text to show for it.
 */
public class Suggestion implements Serializable {
  private Long _id;
  private Integer _type;
  private String _display;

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

  public String getDisplay() {
    return _display;
  }

  public void setDisplay(String display_) {
    _display = display_;
  }
}
