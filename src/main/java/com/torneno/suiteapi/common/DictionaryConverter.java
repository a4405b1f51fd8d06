/*
 * Converts a map of TypedValue pairs to and from a flattened three-array form: keys, their integer
 * type ids and values, all at matching indexes. Parameters convert each key by its own instance
 * type and each value as a Variant. Returns check the outer and inner array lengths, then rebuild
 * an insertion-ordered map. Keys are converted by their listed type and values by the element type
 * read from the dictionary type's datatype properties.
 */
package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.suiteapi.type.DatatypeProperties;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

class DictionaryConverter extends TypeConverter {
  private static final Logger LOG = Logger.getLogger(DictionaryConverter.class);

  // Indices into the flattened Dictionary
  private static final int KEYS = 0;
  /**
   * Because KEYS is 0, convertParameter's output and convertReturn's reads agree on the order
   * keys, key types, values.
   */
  private static final int KEY_TYPES = 1;
  private static final int VALUES = 2;

  @Override
  public Object convertParameter(ParameterConversionMap m, Long typeId, Object value) throws InvalidTypeException {
    if (value == null) return null;

    @SuppressWarnings("unchecked")
    Map<TypedValue, TypedValue> map = (Map<TypedValue, TypedValue>) value;
    int size = map.size();
    Object keys[] = new Object[size];
    Integer keyTypes[] = new Integer[size];
    Object values[] = new Object[size];
    int i = 0;
    for (Map.Entry<TypedValue, TypedValue> entry : map.entrySet()) {
      Long keyType = entry.getKey().getInstanceType();
      Object keyValue = entry.getKey().getValue();
      keys[i] = this.getParameter(m, keyType, keyValue);
      // Key type ids are narrowed to Integer in the flattened form, and convertReturn widens them
      // back through Number.longValue.
      keyTypes[i] = keyType.intValue();

      // Every value goes through as type Variant
      TypedValue entryValue = entry.getValue();
      values[i] = this.getParameter(m, AppianTypeLong.VARIANT, entryValue);
      i++;
    }
    // For example, a one-entry map whose key has type id 3 gives keys [converted key], keyTypes
    // [3] and values [converted variant].
    return new Object[] { keys, keyTypes, values };
  }

  @Override
  public Object convertReturn(ReturnConversionMap m, Long typeId, Object value) throws InvalidTypeException {
    if (value == null) return null;

    Object keys = null;
    Object keyTypes = null;
    Object values = null;

    int keysLength = 0, keyTypesLength = 0, valuesLength = 0, length = 0;
    DatatypeProperties type = null;
    Long valueType = null;
    Map<TypedValue, TypedValue> map = null;
    Object key = null, keyType = null;
    Long keyTypeLong = null;
    Object v = null;
    Long valueTypeLong = null;
    TypedValue tvValue = null , tvKey = null;

    if (Array.getLength(value) != 3) {
      String msg = "Dictionary value length (" + Array.getLength(value) + ") does not match expected length (3)";
      throw new ReturnException(Object[].class, value, m, msg);
    }
    keys = Array.get(value, KEYS);
    // A null component array makes the whole dictionary null instead of raising an error.
    if (keys == null) { return null; }
    keyTypes = Array.get(value, KEY_TYPES);
    if (keyTypes == null) { return null; }
    values = Array.get(value, VALUES);
    if (values == null) { return null; }

    keysLength = Array.getLength(keys);
    keyTypesLength = Array.getLength(keyTypes);
    valuesLength = Array.getLength(values);
    // All three arrays must have the same length, so lengths of 2, 2 and 3 fail with a
    // ReturnException.
    if (keysLength != keyTypesLength || keyTypesLength != valuesLength) {
      String msg = "Dictionary components lengths mismatched (" + keysLength + "/" + keyTypesLength + "/"
              + valuesLength + ")";
      throw new ReturnException(Object[].class, value, m, msg);
    }
    length = keysLength;

    map = new LinkedHashMap<TypedValue, TypedValue>();
    type = aTypeService.getDatatypeProperties(typeId);
    valueType = type.getTypeof();
    for(int i=0;i<length;i++) {
      try {
        key = Array.get(keys,i);
        keyType = Array.get(keyTypes, i);
        if (keyType != null) {
          keyTypeLong = new Long(((Number) keyType).longValue());
        } else {
          keyTypeLong = null;
        }

        v = Array.get(values, i);
        // A null element is converted with no type, and a null result becomes a TypedValue of type
        // NULL, so every converted key still maps to a value.
        if (v != null) {
          valueTypeLong = new Long(valueType.longValue());
        } else {
          valueTypeLong = null;
        }
        key = this.getReturn(m, keyTypeLong, key);
        tvKey = new TypedValue(keyTypeLong, key);

        TypedValue tv = (TypedValue) this.getReturn(m, valueTypeLong, v);
        v = tvValue = tv == null ? new TypedValue(AppianTypeLong.NULL) : tv;

        map.put(tvKey, tvValue);
      } catch (Exception e) {
        LOG.error("Could not set key [" + key + ":" + (key != null ? key.getClass() : null) + "] to value ["
                + v + ":" + (v != null ? v.getClass() : null) + "] in Dictionary", e);
      }
    }
    return map;
  }
}
