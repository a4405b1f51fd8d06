package com.torneno.kougar.mapper.returns;

import java.lang.reflect.Array;

/**
 * Builds an array of the component class of a given converter, converting each element with it.
 */
public class ArrayReturnConverter extends ObjectArrayReturnConverter {

  private final ReturnConverter componentConverter;

  public ArrayReturnConverter(ReturnConverter componentConverter) {
    this.componentConverter = componentConverter;
  }

  @Override
  protected Object convertElement(Class componentType, Object element, ReturnConversionMap map) {
    return componentConverter.convert(componentType, element, map);
  }

  @Override
  public Class getConversionClass() {
    return Array.newInstance(componentConverter.getConversionClass(), 0).getClass();
  }
}
