/*
 * Sends an Id to the mapper as a string name: the original key alone for the default domain,
 * otherwise the domain name, an exclamation mark and the key.
 */
package com.torneno.suiteapi.common;

import com.torneno.core.expr.Id;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.ParameterConverter;

final class IdParameterConverter implements ParameterConverter {

  @Override
  public Object convert(final Class conversionClass, final Object toConvert, final ConversionMap convMap) throws ParameterException {
    // A null Id is passed on to the String conversion as null.
    return convMap.convert(String.class, toConvert == null ? null : toOriginalName((Id) toConvert));
  }

  private String toOriginalName(Id id) {
    String originalKey = id.getOriginalKey();
    if (id.isDefaultDomain()) {
      return originalKey;
    }
    // For example, domain name sales with key region gives sales!region.
    return id.getDomain().getDomainName() + "!" + originalKey;
  }

  @Override
  public Class getConversionClass() {
    return Id.class;
  }

  @Override
  public Class getDestinationClass() {
    return String.class;
  }
}
