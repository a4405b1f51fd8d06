/*
 * Fixes the backend class for lists of dictionaries instead of resolving it from the datatype.
 */
package com.torneno.suiteapi.common;

import com.torneno.core.data.Dictionary;
import com.torneno.core.data.converter.CoreParameterConversionMap;
import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.suiteapi.type.DatatypeProperties;

class ListOfDictionaryConverter extends ListConverter {
  @Override
  protected Class<?> getBackendListClass(final ParameterConversionMap convMap, final DatatypeProperties datatypeProperties) {
    // A core conversion map gets Dictionary[]; any other map gets Object[][].
    return (convMap instanceof CoreParameterConversionMap) ? Dictionary[].class : Object[][].class;
  }
}
