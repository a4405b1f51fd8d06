package com.torneno.suiteapi.process.events;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds an EventTrigger from an engine dictionary.
 */
public class EventTriggerReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return EventTrigger.class;
  }
}
