package com.torneno.suiteapi.common;

import com.torneno.core.Expression;
import com.torneno.core.design.TypeTransformer;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.BeanReturnConverter;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.process.expression.ExpressionRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.type.Datatype;
import com.google.common.annotations.VisibleForTesting;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Datatype object has some properties which need to be adjusted based on the values of other
 * properties after it is received from Knowledge.
 */
final class DatatypeReturnConverter extends BeanReturnConverter {

  private static final Logger LOG = Logger.getLogger(DatatypeReturnConverter.class);

  @SuppressWarnings("rawtypes")
  @Override
  public Object convert(Class d, List l, ReturnConversionMap m) throws ReturnException {
    // The expression is restored first, then the two flag properties are recombined, and both
    // happen before the bean is built from the list.
    handleListViewMapping(l);
    handleFlags(l);
    return super.convert(d, l, m);
  }

  /**
   * Re-combines the {@code flags} and {@code flags2} properties into 1 16-bit int and stuffs in to the {@code flags}
   * property.
   */
  @SuppressWarnings("rawtypes")
  @VisibleForTesting
  void handleFlags(List l) {
    Object flagsProp[] = findProperty(l, DatatypeParameterConverter.PROP_NAME_FLAGS);
    if (flagsProp == null) {
      LOG.error("The Datatype object received from K did not contain the property \""
              + DatatypeParameterConverter.PROP_NAME_FLAGS + "\".");
    } else {
      Object flags2Prop[] = findProperty(l, DatatypeParameterConverter.PROP_NAME_FLAGS_2);
      if (flags2Prop == null) {
        LOG.error("The Datatype object received from K did not contain the property \""
                + DatatypeParameterConverter.PROP_NAME_FLAGS_2 + "\".");
      } else {
        int flags = ((Integer) flagsProp[1]).intValue();
        int flags2 = ((Integer) flags2Prop[1]).intValue();
        // Example: flags 44 and flags2 1 give 44 | 256 = 300, which restores the value split on
        // the way in.
        flags |= flags2 << 8;
        // flags2 stays in the list. Only flags is rewritten.
        flagsProp[1] = Integer.valueOf(flags);
      }
    }
  }

  /**
   * The listViewMapping property of the datatype really stores an expression. That expression can
   * be transformed for retrieval after the datatype is retrieved. Do that.
   * 
   * @param l - field names and values
   */
  @SuppressWarnings("rawtypes")
  @VisibleForTesting
  void handleListViewMapping(List l) {
    Object listViewMappingProp[] = findProperty(l, DatatypeParameterConverter.PROP_NAME_LIST_VIEW_MAPPING);
    if (listViewMappingProp == null) {
      LOG.error("The Datatype object received from K did not contain the property \""
              + DatatypeParameterConverter.PROP_NAME_LIST_VIEW_MAPPING + "\".");
    } else {
      try {
        // This is the inverse mapping of the one used when storing, turning type namespaces back
        // into type ids.
        listViewMappingProp[1] = Expression.retrieveExpression((String) listViewMappingProp[1],
                TypeTransformer.TYPE_NAMESPACE_TO_TYPE_ID);
      } catch (Exception e) {
        throw new ExpressionRuntimeException(e, ErrorCode.EXPRESSION_ERROR);
      }
    }
  }

  public Class getConversionClass() {
    return Datatype.class;
  }
}
