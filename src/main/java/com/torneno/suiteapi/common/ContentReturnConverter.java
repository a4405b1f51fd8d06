/*
 * Turns returned data back into Content beans and reverses the uuid form that
 * ContentParameterConverter gives record type constants. After the superclass converts, a Constant
 * typed as one record type uuid gets a typed value built from an empty RecordType for that uuid. A
 * uuid list gets a typed value built from an array of such record types, and a null uuid maps to a
 * null RecordType. Failures from the RecordTypeManager are wrapped in ReturnException. The
 * list-based conversion picks the concrete Content class from the type and subtype entries and
 * hands off to the converter the map narrows to that class.
 */
package com.torneno.suiteapi.common;

import com.torneno.core.Type;
import com.torneno.core.type.CoreTypeLong;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ReturnException;
import com.torneno.kougar.mapper.returns.AbstractReturnConverter;
import com.torneno.kougar.mapper.returns.FromDictionary;
import com.torneno.kougar.mapper.returns.FromNull;
import com.torneno.kougar.mapper.returns.ReturnConversionMap;
import com.torneno.record.domain.RecordType;
import com.torneno.record.domain.RecordTypeManager;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentBeanFactory;
import com.torneno.suiteapi.rules.Constant;
import com.torneno.suiteapi.type.TypedValue;

import java.util.List;

import org.apache.log4j.Logger;

class ContentReturnConverter extends AbstractReturnConverter implements FromNull, FromDictionary {

  private static final String LOG_NAME = ContentReturnConverter.class.getName();
  private static final Logger LOG = Logger.getLogger(LOG_NAME);
  private RecordTypeManager recordTypeManager;

  public ContentReturnConverter(RecordTypeManager recordTypeManager) {
    this.recordTypeManager = recordTypeManager;
  }

  /**
   * Conversion with no source value yields null.
   */
  @Override
  public Object convert(Class d, ReturnConversionMap m) throws ReturnException {
    return null;
  }

  /**
   * Compared with Constant.getMultiple(), where 1 marks a list and 0 a single value.
   */
  private static Integer IS_MULTIPLE = 1, NOT_MULTIPLE = 0;

  @Override
  public Object convert(Class c, Object o, ConversionMap cm) throws ReturnException {
    Object converted = super.convert(c, o, cm);
    if (converted instanceof Constant) {
      TypedValue typedValueResult;
      Constant constant = (Constant) converted;
      if (isRecordTypeConstant(constant)) {
        TypedValue typedValue = constant.getTypedValue();
        String uuid = (String) typedValue.getValue();
        // Null uuids skip the lookup, so the manager receives a null RecordType.
        RecordType recordType = Type.STRING.isNull(uuid) ? null : recordTypeManager.getEmptyRecordType(uuid);
        try {
          typedValueResult = recordTypeManager.getTypedValueFromRecordType(recordType);
        } catch (Exception e) {
          throw new ReturnException(c, o, (ReturnConversionMap) cm, e);
        }
        constant.setTypedValue(typedValueResult);
      } else if (isListOfRecordTypeConstant(constant)) {
        TypedValue typedValue = constant.getTypedValue();
        Object uuidList[] = (Object[]) typedValue.getValue();
        // A null uuid array becomes a null value typed with the manager's record type list id.
        if (uuidList == null) {
          TypedValue recordTypeList = new TypedValue(recordTypeManager.getRecordTypeListId(), null);
          constant.setTypedValue(recordTypeList);
        } else {
          RecordType recordTypeList[] = new RecordType[uuidList.length];
          for (int i = 0; i < uuidList.length; i++) {
            String uuid = (String) uuidList[i];
            recordTypeList[i] = Type.STRING.isNull(uuid) ? null : recordTypeManager.getEmptyRecordType(uuid);
          }
          try {
            typedValueResult = recordTypeManager.getTypedValueFromRecordTypeList(recordTypeList);
          } catch (Exception e) {
            throw new ReturnException(c, o, (ReturnConversionMap) cm, e);
          }
          constant.setTypedValue(typedValueResult);
        }
      }
    }
    return converted;
  }

  private boolean isRecordTypeConstant(Constant constant) {
    Long returnType = constant.getReturnType();
    return returnType != null && CoreTypeLong.RECORDTYPE_UUID.equals(returnType)
            && NOT_MULTIPLE.equals(constant.getMultiple());
  }

  private boolean isListOfRecordTypeConstant(Constant constant) {
    Long returnType = constant.getReturnType();
    // True for any LIST_OF_RECORDTYPE_UUID constant, and for a RECORDTYPE_UUID constant flagged as
    // multiple.
    return returnType != null && CoreTypeLong.LIST_OF_RECORDTYPE_UUID.equals(returnType)
            || CoreTypeLong.RECORDTYPE_UUID.equals(returnType) && IS_MULTIPLE.equals(constant.getMultiple());
  }

  @Deprecated
  @Override
  public Object convert(Class d, List l, ReturnConversionMap m) throws ReturnException {
    // The type and subtype entries in the field list pick the concrete Content subclass, and the
    // list itself is passed on unchanged to that class's converter.
    Long type = (Long) m.convert(Long.class, findInList(l, "type"));
    Long subtype = (Long) m.convert(Long.class, findInList(l, "subtype"));
    Class clazz = ContentBeanFactory.getContentClass(type, subtype);
    LOG.debug("Converting Content of type " + clazz.getName());
    return m.narrowConverter(clazz).convert(clazz, l, m);
  }

  @Override
  public Class getConversionClass() {
    return Content.class;
  }
}
