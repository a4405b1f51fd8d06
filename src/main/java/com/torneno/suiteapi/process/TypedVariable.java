package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.XMLable;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.util.DOMUtils;

/**
 * A named, typed value of a process: a process variable, an activity class parameter or return
 * value, an expression argument. Its key is its name. Besides the instance type of the value it
 * carries the legacy type code ({@link TypedVariableTypes}), whether it holds several values and
 * whether it may be changed or left empty.
 */
public class TypedVariable extends NamedTypedValue implements XMLable, AppianTypeHolder {

  private static final long serialVersionUID = 1L;

  private Long _type;
  private int _multiple;
  private Long _mutable;
  private Long _nullable;
  private String _friendlyName;

  public TypedVariable() {
    super();
  }

  public TypedVariable(TypedValue tv_) {
    super(tv_);
  }

  /**
   * Copies the name, type and value; from another TypedVariable also its legacy type, multiple,
   * mutable, nullable and friendly name.
   */
  public TypedVariable(NamedTypedValue ntv_) {
    super(ntv_);
    if (ntv_ instanceof TypedVariable) {
      TypedVariable tv = (TypedVariable) ntv_;
      _type = tv._type;
      _multiple = tv._multiple;
      _mutable = tv._mutable;
      _nullable = tv._nullable;
      _friendlyName = tv._friendlyName;
    }
  }

  /**
   * A copy that shares nothing mutable with this variable; the value is cloned by TypedValue.
   */
  @Override
  public Object clone() {
    return super.clone();
  }

  public String getKey() {
    return getName();
  }

  public void setKey(String key_) {
    setName(key_);
  }

  /**
   * @return the legacy type code
   */
  public Long getType() {
    return _type;
  }

  public void setType(Long type_) {
    _type = type_;
  }

  /**
   * @return 1 when the variable holds several values, 0 when it holds one
   */
  public int getMultiple() {
    return _multiple;
  }

  public void setMultiple(int multiple_) {
    _multiple = multiple_;
  }

  public Long getMutable() {
    return _mutable;
  }

  public void setMutable(Long mutable_) {
    _mutable = mutable_;
  }

  public Long getNullable() {
    return _nullable;
  }

  public void setNullable(Long nullable_) {
    _nullable = nullable_;
  }

  public String getFriendlyName() {
    return _friendlyName;
  }

  public void setFriendlyName(String friendlyName_) {
    _friendlyName = friendlyName_;
  }

  /**
   * The nested variables of a variable whose value is an array of variables, or null for a leaf.
   */
  public TypedVariable[] children() {
    Object value = getValue();
    return value instanceof TypedVariable[] ? (TypedVariable[]) value : null;
  }

  /**
   * Registers the value under the legacy type code; a variable without a type registers nothing.
   */
  @Override
  public void fillInAppianTypes(AppianTypeCache cache_) {
    if (_type != null) {
      cache_.addAppianTypeOrTypes(_type.intValue(), _multiple == 1, getValue());
    }
  }

  /**
   * The name of the element this variable is written as.
   */
  protected String getXMLWrapperName() {
    return "typed-variable";
  }

  protected String getXMLWrapperEnd() {
    return "</" + getXMLWrapperName() + ">";
  }

  @Override
  public String toXML() {
    StringBuffer sb = new StringBuffer(DEFAULT_BUFFER_SIZE);
    toXML(sb);
    return sb.toString();
  }

  /**
   * Writes the key, legacy type, multiple flag and value. Nested variables, XMLable values and
   * local objects write themselves; array elements are written as el elements.
   */
  @Override
  public void toXML(StringBuffer buffer_) {
    buffer_.append("<").append(getXMLWrapperName()).append(">");
    buffer_.append("<name>");
    XMLBuilderUtils.addCData(buffer_, getKey());
    buffer_.append("</name><type>");
    buffer_.append(DOMUtils.toStringOrEmpty(_type));
    buffer_.append("</type><supports-multiples>");
    buffer_.append(_multiple);
    buffer_.append("</supports-multiples><value>");
    Object val = getValue();
    if (val instanceof XMLable) {
      ((XMLable) val).toXML(buffer_);
    } else if (val instanceof XMLable[]) {
      for (XMLable x : (XMLable[]) val) {
        x.toXML(buffer_);
      }
    } else if (val instanceof LocalObject) {
      appendLocalObject(buffer_, (LocalObject) val);
    } else if (val instanceof LocalObject[]) {
      appendLocalObjects(buffer_, (LocalObject[]) val);
    } else if (val instanceof Object[]) {
      for (Object el : (Object[]) val) {
        buffer_.append("<el>");
        if (el != null) {
          XMLBuilderUtils.addCData(buffer_, el.toString());
        }
        buffer_.append("</el>");
      }
    } else if (val != null) {
      XMLBuilderUtils.addCData(buffer_, val.toString());
    }
    buffer_.append("</value>");
    buffer_.append(getXMLWrapperEnd());
  }

  /**
   * Writes a local object as its type and id; users and other objects known by a string id are
   * written with that id.
   */
  protected void appendLocalObject(StringBuffer buffer_, LocalObject lo_) {
    buffer_.append("<local-object type=\"");
    buffer_.append(lo_.getType());
    buffer_.append("\">");
    if (lo_.getStringId() != null) {
      XMLBuilderUtils.addCData(buffer_, lo_.getStringId());
    } else if (lo_.getId() != null) {
      buffer_.append(lo_.getId());
    }
    buffer_.append("</local-object>");
  }

  protected void appendLocalObjects(StringBuffer buffer_, LocalObject[] los_) {
    for (LocalObject lo : los_) {
      appendLocalObject(buffer_, lo);
    }
  }
}
