/*
 * Builds a typed array from an engine reply: an Object array or a list each give one element per
 * entry, converted to the array's component class, and a null reply gives null rather than an
 * empty array.
 */
package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

/**
 * Builds an array of the asked class from an engine array or list, converting each element to the
 * component type.
 */
public class ObjectArrayReturnConverter extends AbstractReturnConverter implements FromNull, FromDictionary {

  @Override
  public Object convert(Class type, Object value, ConversionMap map) throws ReturnException {
    if (value instanceof Object[]) {
      // Wrapping the array as a fixed-size list lets both reply forms share the list path below.
      return convert(type, Arrays.asList((Object[]) value), (ReturnConversionMap) map);
    }
    return super.convert(type, value, map);
  }

  public Object convert(Class type, ReturnConversionMap map) throws ReturnException {
    return null;
  }

  public Object convert(Class type, List elements, ReturnConversionMap map) throws ReturnException {
    Class componentType = type.getComponentType();
    Object array = Array.newInstance(componentType, elements.size());
    for (int i = 0; i < elements.size(); i++) {
      // Array.set unboxes for a primitive component, so an int[] gets each converted Integer
      // stored as an int.
      Array.set(array, i, convertElement(componentType, elements.get(i), map));
    }
    return array;
  }

  /**
   * ArrayReturnConverter overrides this to use one fixed converter instead of the map's lookup by
   * component class.
   */
  protected Object convertElement(Class componentType, Object element, ReturnConversionMap map) {
    return map.convert(componentType, element);
  }

  public Class getConversionClass() {
    return Object[].class;
  }
}
