/*
 * Rebuilds a GlobalIdMap from the mapper's map of type key to id array, reversing
 * GlobalIdMapParameterConverter; null input yields an empty map, not null.
 */
package com.torneno.suiteapi.common;

import com.torneno.ix.GlobalIdMap;
import com.torneno.ix.Type;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.parameters.AbstractReturnConverter;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

@SuppressWarnings( { "unchecked" , "rawtypes", "null" })
class GlobalIdMapReturnConverter extends AbstractReturnConverter {
  /**
   * Logging for this class
   */
  private static final Logger LOG = Logger.getLogger(GlobalIdMapReturnConverter.class);
  @Override
  public Object convert(Class conversionClass, Object toConvert, ConversionMap convMap) throws ReturnException {
    GlobalIdMap gidMap = new GlobalIdMap();
    if(toConvert == null) {
      return gidMap;
    }

    Map<String, Object[]> fromKougar = (Map)convMap.convert(Map.class, toConvert);

    Iterator<String> it = fromKougar.keySet().iterator();
    while(it.hasNext()) {
      String key = it.next();
      Type<?, ?, ?> type= Type.get(key);
      // Keys are resolved with Type.get, and a key with no registered type is skipped, with a
      // warning logged unless the key is webApiEndpointDesignObject.
      if(type == null) {
        if(!"webApiEndpointDesignObject".equals(key)) {
          LOG.warn("Skipping " + key + " in return conversion of GlobalIdMap");
        }
      } else { // All registered types
        Object[] uuidsForKey = fromKougar.get(key);
        // The empty array of the type's id class only supplies the target array class, so every
        // element is converted to that id class.
        uuidsForKey = (Object[])convMap.convert(Array.newInstance(type.getUuidClass(), 0).getClass(), uuidsForKey);
        // The LinkedHashSet drops duplicate ids while keeping their order, and they are then added
        // to whatever set the map already holds for the type.
        Set uuidSet = new LinkedHashSet();
        uuidSet.addAll(Arrays.asList(uuidsForKey));
        gidMap.get(type).addAll(uuidSet);

      }
    }
    return gidMap;
  }

  @Override
  public Class getConversionClass() {
    return GlobalIdMap.class;
  }
}
