package com.torneno.suiteapi.rules;

import com.torneno.suiteapi.content.Content;

import javax.xml.bind.annotation.XmlTransient;

/**
 * A rule content item. Its subtype says what kind of rule it is (SUBTYPE_RULE_*). A rule returns
 * values of its return type, one at a time (multiple 0) or as a list (multiple 1).
 */
public abstract class Rule extends Content {
  private static final Integer SINGLE = Integer.valueOf(0);
  private static final Integer MULTIPLE = Integer.valueOf(1);

  private Long returnType;
  private Integer multiple;

  protected Rule(int subtype_) {
    super(TYPE_RULE);
    setSubtype(subtype_);
  }

  @XmlTransient
  public Long getReturnType() {
    return returnType;
  }

  public void setReturnType(Long returnType) {
    this.returnType = returnType;
  }

  @XmlTransient
  public Integer getMultiple() {
    return multiple;
  }

  public void setMultiple(Integer multiple) {
    this.multiple = multiple;
  }

  public void setMultiple(boolean multiple) {
    this.multiple = multiple ? MULTIPLE : SINGLE;
  }

  /**
   * The name of the icon shown for this rule.
   */
  @XmlTransient
  public abstract String getIcon();
}
