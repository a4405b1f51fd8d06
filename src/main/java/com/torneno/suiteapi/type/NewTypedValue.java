/*
 * Holds a datatype id together with a value.
 */
package com.torneno.suiteapi.type;

import com.torneno.type.util.DatatypeUtils;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class NewTypedValue implements Serializable {
  private static final Logger LOG = Logger.getLogger(NewTypedValue.class.getName());

  private Long instanceType;

  /**
   * Marked transient, so Java serialization drops the value.
   */
  protected transient Object value;

  public void setInstanceType(Long instanceType) {
    this.instanceType=instanceType;
  }

  public Long getInstanceType() {
    // A stored id is passed through DatatypeUtils.getDatatype(...).getId(), so the returned id can
    // differ from the one set. A null id is returned unchanged.
    if (instanceType!= null){
      LOG.warn("K request");
      return DatatypeUtils.getDatatype(instanceType).getId();
    } else {
      return instanceType;
    }
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

}
