/*
 * Before Content beans go out as parameters, rewrites any Constant whose return type is the
 * manager's record type so that its typed value holds only record type uuids, then lets the bean
 * converter do the rest. A single record type constant becomes a RECORDTYPE_UUID value holding the
 * uuid read from the value's @attributes entry. A list becomes a LIST_OF_RECORDTYPE_UUID array
 * with one uuid per element. The Constant is changed in place, so the caller's object keeps the
 * new typed value.
 */
package com.torneno.suiteapi.common;

import com.torneno.core.Type;
import com.torneno.core.type.CoreTypeLong;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.BeanParameterConverter;
import com.torneno.record.domain.RecordTypeManager;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.rules.Constant;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;

class ContentParameterConverter extends BeanParameterConverter {

  private RecordTypeManager rtm;

  @Override
  public Class getConversionClass() {
    return Content.class;
  }

  /**
   * Uses the shared RecordTypeManager instance, while the other constructor lets a caller supply
   * one.
   */
  public ContentParameterConverter() {
    this(RecordTypeManager.getInstance());
  }

  public ContentParameterConverter(RecordTypeManager rtm) {
    this.rtm = rtm;
  }

  /**
   * Compared with Constant.getMultiple() to tell a single value from a list.
   */
  private static final Integer NOT_MULTIPLE = 0, IS_MULTIPLE = 1;

  @SuppressWarnings("rawtypes")
  @Override
  public Object convert(Class c, Object o, ConversionMap m) throws ParameterException {
    if (o instanceof Constant) {
      Constant constant = (Constant) o;
      if (isRecordTypeConstant(constant)) {
        TypedValue typedValue = constant.getTypedValue();
        // Extract the record type uuid from the typed value.
        String uuid;
        if (typedValue.getValue() == null) {
          // A null record type value stays null, using the string type's null form instead of
          // reading attributes.
          uuid = (String) Type.STRING.nullOf();
        } else {
          Facade<TypedValue> ftv = TvFacade.create(typedValue, rtm.getTypeService());
          uuid = (String) ftv.valAt("@attributes").valAt("uuid").value();
        }
        // Modify the constant with a new typed value.
        TypedValue recordTypeUuid = new TypedValue(CoreTypeLong.RECORDTYPE_UUID, uuid);
        constant.setTypedValue(recordTypeUuid);
      } else if (isListOfRecordTypeConstant(constant)) {
        TypedValue typedValue = constant.getTypedValue();
        if (typedValue.getValue() == null) {
          TypedValue recordTypeUuidList = new TypedValue(CoreTypeLong.LIST_OF_RECORDTYPE_UUID,
                  Type.LIST_OF_STRING.nullOf());
          constant.setTypedValue(recordTypeUuidList);
        } else {
          // Extract the record type uuids from the typed value.
          Facade<TypedValue> ftv = TvFacade.create(typedValue, rtm.getTypeService());
          // Elements that are missing or hold no value get the string null form at the same index,
          // so the uuid array keeps the list's length and order.
          int rtCount = ftv.count();
          String[] uuids = new String[rtCount];
          for (int i = 0; i < rtCount; i++) {
            Facade<TypedValue> rtf = ftv.nth(i);
            if (rtf == null || rtf.value() == null) {
              uuids[i] = (String) Type.STRING.nullOf();
            } else {
              uuids[i] = (String) rtf.valAt("@attributes").valAt("uuid").value();
            }
          }
          // Modify the constant with a new typed value.
          TypedValue recordTypeUuidList = new TypedValue(CoreTypeLong.LIST_OF_RECORDTYPE_UUID, uuids);
          constant.setTypedValue(recordTypeUuidList);
        }
      }
    }
    return super.convert(c, o, m);
  }

  private boolean isRecordTypeConstant(Constant constant) {
    Long returnType = constant.getReturnType();
    return returnType != null && returnType > 500L && NOT_MULTIPLE.equals(constant.getMultiple())
            && rtm.getRecordTypeId().equals(returnType);
  }

  private boolean isListOfRecordTypeConstant(Constant constant) {
    Long returnType = constant.getReturnType();
    // True for a multiple constant of the record type, and also whenever the return type equals
    // the record type list id.
    return returnType != null && returnType > 500L && IS_MULTIPLE.equals(constant.getMultiple())
            && rtm.getRecordTypeId().equals(returnType) || rtm.getRecordTypeListId().equals(returnType);
  }
}
