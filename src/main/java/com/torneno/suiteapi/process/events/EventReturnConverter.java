package com.torneno.suiteapi.process.events;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds an Event from an engine dictionary.
 */
public class EventReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return Event.class;
  }
}
