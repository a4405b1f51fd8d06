package com.torneno.suiteapi.messaging;

import com.torneno.suiteapi.type.NamedTypedValue;

/**
 * A message inside the platform that goes to a JMS topic.
 */
public class InternalJmsMessage extends InternalMessage {

  private static final long serialVersionUID = 1L;

  private String topic;

  public String getTopic() {
    return topic;
  }

  public void setTopic(String topic) {
    this.topic = topic;
  }

  /**
   * Replaces each property with a plain named typed value of the same name, type and value, so
   * that whatever a subclass (a mapping, a process variable) carries besides does not travel.
   */
  public void minimizeTypeSizes() {
    NamedTypedValue[] properties = getProperties();
    if (properties == null) {
      return;
    }
    for (int i = 0; i < properties.length; i++) {
      NamedTypedValue p = properties[i];
      if (p != null && p.getClass() != NamedTypedValue.class) {
        properties[i] = new NamedTypedValue(p.getName(), p.getInstanceType(), p.getValue());
      }
    }
  }

  @Override
  public String toString() {
    return "[InternalJmsMessage: topic=" + topic + ", " + super.toString() + "]";
  }
}
