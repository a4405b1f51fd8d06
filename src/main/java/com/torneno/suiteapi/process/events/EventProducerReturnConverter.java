package com.torneno.suiteapi.process.events;

import com.torneno.kougar.mapper.returns.BeanReturnConverter;

/**
 * Builds an EventProducer from an engine dictionary.
 */
public class EventProducerReturnConverter extends BeanReturnConverter {

  @Override
  public Class getConversionClass() {
    return EventProducer.class;
  }
}
