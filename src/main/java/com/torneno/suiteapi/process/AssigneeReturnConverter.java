/*
 * Turns a dictionary-shaped return value, a list of name/value pairs, into a bean of the requested
 * class and registers Assignment.Assignee as its conversion class. Each pair's name is looked up
 * as a bean property, its value is converted through the conversion map to that property's type,
 * and the setter is invoked. The value pair is special: its target type depends on the assignee
 * type already written to the bean, so the type pair must come earlier in the list. A null return
 * converts to null.
 */
package com.torneno.suiteapi.process;

import com.torneno.kougar.mapper.exceptions.ConversionException;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.util.AppianPropertyDescriptor;
import com.torneno.util.PropertyDescriptorStore;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.log4j.Logger;

@Deprecated()
public class AssigneeReturnConverter 
extends AbstractReturnConverter
implements FromNull, FromDictionary
{
  private static final String LOG_NAME = AssigneeReturnConverter.class.getName();
  private static final Logger LOG = Logger.getLogger(LOG_NAME);

  public Class getConversionClass() {
    return Assignment.Assignee.class;
  }

  /**
   * FromNull handling: a null return becomes null whatever the target class.
   */
  public Object convert(Class targetClass, ReturnConversionMap conversionMap) {
    LOG.debug("converter returning null");
    return null;
  }

  @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "RCN_REDUNDANT_NULLCHECK_WOULD_HAVE_BEEN_A_NPE", justification = "The redundant check takes place in the exception catching block, and is only related to providing more detailed information about the exception.")
  public Object convert(Class d_, List l_, ReturnConversionMap m_)
    throws ReturnException
  {
    boolean isDebugEnabled = LOG.isDebugEnabled();
    
    if (isDebugEnabled) LOG.debug("attempting bean conversion of return value <" + l_ + ">");
    // Starts at -1 so the failure log shows -1 when the error happens before the loop, for example
    // on a null list or a failed instantiation.
    int i = -1;
    try {
      int size = l_.size();
      // Needs an accessible no-argument constructor; if instantiation fails, the outer handler
      // turns it into a ReturnException.
      Object bean = d_.newInstance();
      for (i = 0; i < size; i++) {
        Object[] column = null;
        Object converted = null;
        try {
          // Each entry must be an Object[] with the property name at index 0 and the raw value at
          // index 1; any other shape fails the cast and ends in a ReturnException.
          column = (Object[]) l_.get(i);
          if (isDebugEnabled) LOG.debug("converting column <" + column[0] + ">");
          AppianPropertyDescriptor pd = PropertyDescriptorStore.getPropertyDescriptor(d_, (String)column[0]);
          
          // The "value" column's target type depends on the assignee type already set on the bean
          if ("value".equals(column[0]))
          {
            // Reads the type set by an earlier pair; if it is still null, intValue throws and the
            // whole conversion ends in a ReturnException.
            Long type = ((Assignment.Assignee)bean).getType();
            
            // Function, expression and actor assignees convert to ActivityClass, users to String
            // and groups to Long. An unknown type only logs a warning, leaving converted null.
            switch (type.intValue()) {
            case Assignment.ASSIGNEE_TYPE_FUNCTION:
              converted = m_.convert(ActivityClass.class, column[1]);
              break;
            
            case Assignment.ASSIGNEE_TYPE_USERS:
              converted = m_.convert(String.class, column[1]);
              break;
            case Assignment.ASSIGNEE_TYPE_GROUPS: 
              converted = m_.convert(Long.class, column[1]);
              break;
            case Assignment.ASSIGNEE_TYPE_EXPRESSIONS:
            case Assignment.ASSIGNEE_TYPE_ACTOR: 
              converted = m_.convert(ActivityClass.class, column[1]);
              break;
            default: 
              LOG.warn("cannot convert type: " + type);
            }
            
          } else {
            // Every property other than value converts to the cached property type of its
            // descriptor.
            converted = m_.convert(pd.getCachedPropertyType(), column[1]);
          }
          // Runs even when converted is null, so an unknown assignee type sets the value property
          // to null.
          pd.getCachedWriteMethod().invoke(bean, new Object[] { converted });
        }
        catch (InvocationTargetException e) {
          // A failing setter is logged with its underlying cause, and the loop continues with the
          // next pair.
          LOG.warn("unable to set property <" + (column != null ? column[0] : "null") + "> of a <" + d_ + "> bean", e.getTargetException());
        }
        
        catch (IntrospectionException e)
        {
          // A name that is not a property of the bean is dropped, and conversion goes on.
          LOG.warn("property <" + (column != null ? column[0] : "null") + "> was discarded while converting <dictionary> to <" + d_ + ">");
        }
        catch (ConversionException e) {
          // This rethrow is itself caught by the outer handler, as is a ClassCastException if the
          // exception is not a ReturnException.
          throw ((ReturnException) e);
        }
      }
      
      return bean;
    }
    catch (Exception e) {
      if (isDebugEnabled) LOG.debug("unexpected error while converting <" + l_ + "[" + i + "]>", e);
    }
    // Every failure path, including the rethrown ReturnException, ends here, so callers always get
    // a new ReturnException built from the class, list and map.
    throw new ReturnException(d_, l_, m_);
  }
}
