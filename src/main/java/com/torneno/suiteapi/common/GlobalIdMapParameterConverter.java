/*
 * Flattens a GlobalIdMap into a list of per-type arrays so the mapper can send it as a parameter.
 * Every type in Type.ALL_TYPES yields one entry, even when its id set is empty, with the type key
 * at index 0 and the converted id array at index 1.
 */
package com.torneno.suiteapi.common;

import com.torneno.ix.GlobalIdMap;
import com.torneno.ix.Type;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.MapParameterConverter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings( { "unchecked" })
class GlobalIdMapParameterConverter extends MapParameterConverter {
  @Override
  public Object convert(final Class conversionClass, final Object toConvert, final ConversionMap convMap) throws ParameterException {
    // Anything other than a GlobalIdMap, including null, converts to null rather than throwing.
    if (!(toConvert instanceof GlobalIdMap) || toConvert == null) {
          return null;
      }
      GlobalIdMap gidMap = (GlobalIdMap)toConvert;
      Iterator<Type<?, ?, ?>> it = Type.ALL_TYPES.iterator();
      List<Object[]> list = new ArrayList<>();
      while (it.hasNext()) {
        Type<?, ?, ?> key = it.next();
        Set<?> keys = gidMap.get(key);
        Object[] mapEntry = new Object[3];
        mapEntry[0] = key.getKey();
        // The array is created with the type's own id class, so the mapper converts it as an array
        // of that element type rather than as Object[].
        Object[] uuidArray = keys.toArray((Object[]) Array.newInstance(key.getUuidClass(), keys.size()));
        mapEntry[1] = convMap.convert(uuidArray.getClass(),uuidArray);
        list.add(mapEntry);
      }
      return list;
  }

  @Override
  public Class getConversionClass() {
      return GlobalIdMap.class;
  }
}
