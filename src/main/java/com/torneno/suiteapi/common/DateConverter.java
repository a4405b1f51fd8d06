/*
 * Passes date parameters on as java.sql.Date. A plain java.util.Date is first copied into a
 * java.sql.Date with the same millisecond time and a warning is logged, while everything else,
 * including null, goes to the map unchanged.
 */
package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

import java.sql.Date;

import org.apache.log4j.Logger;

class DateConverter extends TypeConverter {
  private static final Logger LOG = Logger.getLogger(DateConverter.class);

  @Override
  public Object convertParameter(ParameterConversionMap m, Long typeId, Object value) throws InvalidTypeException {
    return m.convert(Date.class, toDateType(value));
  }

  private Object toDateType(Object value) {
    Date target = null;
    // java.sql.Date is a subclass of java.util.Date, so the second check stops values that already
    // have the right class from being copied.
    if (value instanceof java.util.Date && !(value instanceof Date)) {
      target = new Date(((java.util.Date) value).getTime());
      LOG.warn("Wrong Java class used to represent a " + Date.class.getName() + " instance. An instance of "
              + "type " + value.getClass().getName() + " (" + value + ") was received, where an instance of "
              + "type " + Date.class.getName() + " was expected. Auto-converting to type "
              + Date.class.getName() + " (" + target + ").");
    }
    return target == null ? value : target;
  }
}
