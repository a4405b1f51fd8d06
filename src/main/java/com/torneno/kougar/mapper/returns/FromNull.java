package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.exceptions.ReturnException;

/**
 * A return converter that takes a null engine value.
 */
public interface FromNull {

  Object convert(Class type, ReturnConversionMap map) throws ReturnException;
}
