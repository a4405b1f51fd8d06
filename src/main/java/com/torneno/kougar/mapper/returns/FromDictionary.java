package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.exceptions.ReturnException;

import java.util.List;

/**
 * A return converter that takes an engine dictionary: a list of {@code Object[]{name, value, ...}}
 * entries.
 */
public interface FromDictionary {

  Object convert(Class type, List dictionary, ReturnConversionMap map) throws ReturnException;
}
