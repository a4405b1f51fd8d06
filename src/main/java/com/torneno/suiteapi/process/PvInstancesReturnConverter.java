package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.returns.ArrayReturnConverter;

/**
 * Builds the process variables of a process instance, a ProcessVariable array, from an engine
 * array of dictionaries.
 */
public class PvInstancesReturnConverter extends ArrayReturnConverter {

  public PvInstancesReturnConverter() {
    super(new PvReturnConverter());
  }
}
