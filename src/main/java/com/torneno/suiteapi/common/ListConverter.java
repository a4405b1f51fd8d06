/*
 * Narrows the core list converter so that the backend list class comes from the converter
 * registered for the datatype.
 */
package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.suiteapi.type.DatatypeProperties;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.TypeClassResolver;

@SuppressWarnings( { "rawtypes" })
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS",
    justification = "Changing this name would require changes to the api, and changing the parent would also cause confusion.")
class ListConverter extends com.torneno.core.data.converter.ListConverter {
  @Override
  protected Class<?> getBackendListClass(final ParameterConversionMap convMap, final DatatypeProperties datatypeProperties) throws InvalidTypeException {
    // The datatype id resolves to a Java class through the inherited type service, and the
    // converter the map holds for that class supplies the destination class used for the list.
    return convMap.lookupConverter(TypeClassResolver.getTypeClass(datatypeProperties.getId(), aTypeService)).getDestinationClass();
  }
}
