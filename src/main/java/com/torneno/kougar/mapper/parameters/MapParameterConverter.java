package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a map into an engine dictionary: one {@code Object[]{key, value, class}} entry per map
 * entry, the key as a string and the value converted by its class. The third slot names the class
 * of a bean value, so that the map can be rebuilt; it is null for other values.
 */
public class MapParameterConverter implements ParameterConverter {

  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    if (value == null) {
      return null;
    }
    List<Object[]> dictionary = new ArrayList<Object[]>();
    for (Object o : ((Map) value).entrySet()) {
      Map.Entry entry = (Map.Entry) o;
      Object entryValue = entry.getValue();
      Class entryClass = entryValue == null ? null : entryValue.getClass();
      boolean bean = entryClass != null && !PlainParameterConverter.takes(entryClass)
          && !Map.class.isAssignableFrom(entryClass);
      dictionary.add(new Object[] {String.valueOf(entry.getKey()),
          entryValue == null ? null : map.convert(entryClass, entryValue), bean ? entryClass.getName() : null});
    }
    return dictionary;
  }

  public Class getConversionClass() {
    return Map.class;
  }

  public Class getDestinationClass() {
    return List.class;
  }
}
