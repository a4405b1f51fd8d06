package com.torneno.suiteapi.common;

import com.torneno.core.Expression;
import com.torneno.core.design.TypeTransformer;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.BeanParameterConverter;
import com.torneno.process.expression.ExpressionRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.type.Datatype;
import com.google.common.annotations.VisibleForTesting;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Datatype object has some properties which should get auto-set based on the values of other
 * properties before it gets passed to Knowledge.
 */
final class DatatypeParameterConverter extends BeanParameterConverter {

  private static final Logger LOG = Logger.getLogger(DatatypeParameterConverter.class);

  static final String PROP_NAME_LIST_VIEW_MAPPING = "listViewMapping", PROP_NAME_FLAGS = "flags",
          PROP_NAME_FLAGS_2 = "flags2";
  /**
   * Flags must fit in 9 bits, so the accepted range is 0 to 511.
   */
  private static final int MAX_FLAGS_BITS = 9;

  @SuppressWarnings({ "rawtypes", "unchecked" })
  @Override
  public Object convert(Class c, Object o, ConversionMap m) throws ParameterException {
    // Property list from the bean conversion. Flags are split and the listViewMapping expression
    // is stored on it before it is returned.
    List l = (List) super.convert(c, o, m);
    if (l == null) return null;
    handleFlags(l);
    handleListViewMapping(l);
    return l;
  }

  /**
   * Creates the {@code flags2} property to pair with the existing {@code flags} property by
   * putting the high 8 bits of the flags property into the new flags2 property, and the low 8 bits
   * back into the existing flags property (it must be &le; 255).
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  @VisibleForTesting
  void handleFlags(List l) {
    Object flagsProp[] = findProperty(l, PROP_NAME_FLAGS);
    if (flagsProp == null) {
      LOG.error("The Datatype object does not contain the property \"" + PROP_NAME_FLAGS + "\".");
    } else {
      int flags = ((Integer) flagsProp[1]).intValue();

      // Out-of-range values are rejected before splitting, so flags2 can only be 0 or 1.
      if (flags < 0 || flags >= (1 << MAX_FLAGS_BITS)) throw new IllegalArgumentException("Datatype "
              + PROP_NAME_FLAGS + " field must be from 0 to " + (MAX_FLAGS_BITS + 1));

      // Split flags
      int flags2 = (flags & 0xff00) >> 8;
      // The new property is a 3-slot array like the others. Its third slot is left null.
      Object flags2Prop[] = new Object[3];
      flags2Prop[0] = PROP_NAME_FLAGS_2;
      flags2Prop[1] = Integer.valueOf(flags2);
      // Appended, not inserted, so flags2 comes after every existing property.
      l.add(flags2Prop);
      flagsProp[1] = Integer.valueOf(flags & 0xff);
    }
  }

  /**
   * The listViewMapping property of the datatype really stores an expression. That expression is
   * transformed into its stored form here.
   */
  @SuppressWarnings("rawtypes")
  @VisibleForTesting
  void handleListViewMapping(List l) {
    Object listViewMappingProp[] = findProperty(l, PROP_NAME_LIST_VIEW_MAPPING);
    if (listViewMappingProp == null) {
      LOG.error("The Datatype object does not contain the property \"" + PROP_NAME_LIST_VIEW_MAPPING + "\".");
    } else {
      try {
        // The expression is converted with type ids mapped to current namespaces. Any failure is
        // rethrown as an expression error.
        listViewMappingProp[1] = Expression.storeExpression((String) listViewMappingProp[1], null,
                TypeTransformer.TYPE_ID_TO_TYPE_NAMESPACE_CURRENT);
      } catch (Exception e) {
        throw new ExpressionRuntimeException(e, ErrorCode.EXPRESSION_ERROR);
      }
    }
  }

  public Class getConversionClass() {
    return Datatype.class;
  }
}
