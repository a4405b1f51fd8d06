/*
 * Holds a typed variable that also carries an expression string and hides the "instanceType"
 * attribute. Its multiple flag is kept as an int in the superclass, 1 for a list and 0 for a
 * single value, and the deprecated boolean accessors translate between the two forms.
 * fillInAppianTypes registers the value's type with a cache, dropping null elements from list
 * values first.
 */
package com.torneno.suiteapi.messaging;

import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.suiteapi.process.AppianTypeCache;
import com.torneno.suiteapi.process.AppianTypeHolder;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.process.TypedVariableTypes;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.ExpressionableNamedTypedValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Mapping extends TypedVariable implements TypedVariableTypes, AppianTypeHolder, DeepCloneable, ExpressionableNamedTypedValue
{

  /**
   * Built once from the string array below; every instance returns this same shared set from
   * getHiddenAttributes.
   */
  private final static HashSet _hiddenAttributes = new HashSet();
  private final static String [] _hiddenAttributesString = {"instanceType"};
  static 
  {
    for (int i=0; i<_hiddenAttributesString.length; i++)
    {
      _hiddenAttributes.add(_hiddenAttributesString[i]);
    }
  }
  
  private String _expression;

  /**
   * Only the no-argument constructor forces single; the copy constructor keeps whatever the
   * superclass takes from ntv_.
   */
  public Mapping()
  {
    // Mappings should always default to being singleton.
    super.setMultiple(0);
  }

  public Mapping(NamedTypedValue ntv_)
  {
    super(ntv_);
  }

  @Override
  public HashSet getHiddenAttributes()
  {
    return _hiddenAttributes;
  }
  
  /**
   * @deprecated Use the type in TypedValue for collection information.
   */
  @Deprecated
  public boolean isMultiple()
  {
    // Any stored value other than 1 counts as single.
    return super.getMultiple() == 1;
  }
  
  /**
   * @deprecated Use the type and specify collection information in the Type.
   */
  @Deprecated
  public void setMultiple(boolean multiple_)
  {
    super.setMultiple(multiple_ ? 1: 0);
  }

  public String getExpression()
  {
    return _expression;
  }

  public void setExpression(String expression_)
  {
    _expression = expression_;
  }
  
  @Override
  public void fillInAppianTypes(AppianTypeCache cache_)
  {
    Object val = null;
    // Example: a multiple value {a, null, b} is passed on as {a, b}, and a null multiple value
    // stays null. A multiple value is cast to Object[], so it must be an object array.
    Object value = getValue();
    if(isMultiple())
    {
      if(value != null)
      {
        List valuesToAdd = new ArrayList();
        Object[] multipleValues = (Object[])value;
        for(int i=0;i<multipleValues.length;i++)
        {
          if(multipleValues[i] != null)
          {
            valuesToAdd.add(multipleValues[i]);
          }
        }
        val = valuesToAdd.toArray();
      }
    }
    else
    {
      val = value;
    }
    // Called for single and multiple values alike, with the same flag that chose the branch above.
    cache_.addAppianTypeOrTypes(getType().intValue(), isMultiple(), val);
  }
  
  
}
