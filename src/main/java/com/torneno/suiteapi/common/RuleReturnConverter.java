/*
 * Turns a mapper return value into a Rule: a dictionary (a list) is handed to the rule builder
 * together with the conversion map, and a null dictionary gives null. Any build failure is logged
 * and rethrown as a ReturnException that carries the class, the dictionary and the map.
 */
package com.torneno.suiteapi.common;

import com.torneno.core.expr.rule.Rule;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;

import java.util.List;

import org.apache.log4j.Logger;

class RuleReturnConverter extends AbstractReturnConverter implements FromDictionary, FromNull
{
  private static final Logger LOG = Logger.getLogger(RuleReturnConverter.class);

  @Override
  public Class getConversionClass()
  {
    return Rule.class;
  }

  @Override
  public Object convert(Class clazz, List dictionary, ReturnConversionMap returnMap) throws ReturnException
  {
    // A null dictionary maps to a null Rule and never reaches the builder.
    if (null == dictionary)
    {
      return null;
    }
    try
    {
      return Rule.RuleBuilder.buildFromMap(dictionary, returnMap);
    }
    catch(Exception e)
    {
      LOG.error("Error while converting class <" + clazz + ">", e);
      throw new ReturnException(clazz, dictionary, returnMap, e);
    }
  }

  @Override
  public Object convert(Class clazz, ReturnConversionMap returnMap) throws ReturnException
  {
    // This overload has no dictionary to build from, so it always answers null.
    return null;
  }
}
