/*
 * Turns a FormConfigMap into a list of three-slot Object arrays, one per entry, with the key's
 * string form in slot 0 and the converted value in slot 1. A null source gives null, and values go
 * through the supplied conversion map.
 */
package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.MapParameterConverter;
import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.suiteapi.process.forms.FormConfigMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormConfigMapParameterConverter extends MapParameterConverter {

	public Class getConversionClass() {
		return FormConfigMap.class;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object convert(Class targetClass, Object sourceObject, ConversionMap conversionMap) throws ParameterException {
		if (sourceObject == null) {
			return null;
		}

		// Convert from template key-value pairs into Paired-Values
		FormConfigMap map = (FormConfigMap) sourceObject;
		Iterator keyValuePairs = map.entrySet().iterator();

		List<Object[]> paired = new ArrayList<Object[]>();
		while (keyValuePairs.hasNext()) {
			// Sized for three slots, but only slots 0 and 1 are filled; slot 2 stays null.
			Object[] array = new Object[2 + 1];

			Map.Entry keyValuePair = (Map.Entry) keyValuePairs.next();
			// Keys are stored as their toString text; a null key throws NullPointerException.
			array[0] = keyValuePair.getKey().toString();

			Object keyValuePairValue = keyValuePair.getValue();
			// Null values pass through unchanged. Others are converted by their runtime class,
			// which needs conversionMap to be a ParameterConversionMap or the cast fails.
			keyValuePairValue = keyValuePairValue == null ? keyValuePairValue : ((ParameterConversionMap) conversionMap).convert(keyValuePairValue.getClass(), keyValuePairValue);
			array[1] = keyValuePairValue;
			paired.add(array);
		}
		// The result is a List whose order is the map's entry-iteration order, not a Map.
		return paired;
	}
}
