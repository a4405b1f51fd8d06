/*
 * Carries a message's properties as an array of named typed values. getProperties returns the
 * stored array itself, so InternalJmsMessage.minimizeTypeSizes replaces its entries in place.
 */
package com.torneno.suiteapi.messaging;

import com.torneno.suiteapi.type.NamedTypedValue;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A message inside the platform: its properties as named typed values.
 */
public class InternalMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  private NamedTypedValue[] properties;

  public NamedTypedValue[] getProperties() {
    return properties;
  }

  public void setProperties(NamedTypedValue[] properties) {
    this.properties = properties;
  }

  @Override
  public String toString() {
    return "properties=" + Arrays.toString(properties);
  }
}
