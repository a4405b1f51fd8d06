package com.torneno.record.domain;

import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

import javax.xml.namespace.QName;

/**
 * Turns record types into typed values of the record type datatype and back. A record type value
 * holds its uuid in the "uuid" field of its "@attributes" field; the datatypes come from the type
 * service.
 */
public class RecordTypeManager {

  /**
   * The qualified name of the record type datatype, among the built-in types.
   */
  public static final QName RECORD_TYPE_QNAME = new QName(PagingInfo.QNAME.getNamespaceURI(), "RecordType");
  static final String ATTRIBUTES_FIELD = "@attributes";
  static final String UUID_FIELD = "uuid";

  private static final RecordTypeManager INSTANCE = new RecordTypeManager();

  public static RecordTypeManager getInstance() {
    return INSTANCE;
  }

  public TypeService getTypeService() {
    return ServiceLocator.getTypeService(ServiceLocator.getAdministratorServiceContext());
  }

  /**
   * The id of the record type datatype.
   */
  public Long getRecordTypeId() {
    return getRecordTypeDatatype().getId();
  }

  /**
   * The id of the list of the record type datatype.
   */
  public Long getRecordTypeListId() {
    return getRecordTypeDatatype().getList();
  }

  /**
   * The record type of the given uuid, with nothing else of it loaded.
   */
  public RecordType getEmptyRecordType(String uuid) {
    return new RecordType(uuid);
  }

  /**
   * The record type as a typed value of the record type datatype; null gives a null value.
   */
  public TypedValue getTypedValueFromRecordType(RecordType recordType) throws InvalidTypeException {
    Datatype datatype = getRecordTypeDatatype();
    return new TypedValue(datatype.getId(), recordType == null ? null : toValue(datatype, recordType));
  }

  /**
   * The record types as a typed value of the list of the record type datatype; a null element gives
   * a null element.
   */
  public TypedValue getTypedValueFromRecordTypeList(RecordType[] recordTypes) throws InvalidTypeException {
    Datatype datatype = getRecordTypeDatatype();
    Object[] values = new Object[recordTypes.length];
    for (int i = 0; i < recordTypes.length; i++) {
      values[i] = recordTypes[i] == null ? null : toValue(datatype, recordTypes[i]);
    }
    return new TypedValue(datatype.getList(), values);
  }

  private Datatype getRecordTypeDatatype() {
    Datatype datatype = getTypeService().getTypeByQualifiedName(RECORD_TYPE_QNAME);
    if (datatype == null) {
      throw new IllegalStateException("The type service has no datatype " + RECORD_TYPE_QNAME);
    }
    return datatype;
  }

  /**
   * The record value of a record type: its fields in the order of the datatype's instance
   * properties, with the uuid in the uuid field of the attributes field.
   */
  private Object[] toValue(Datatype datatype, RecordType recordType) throws InvalidTypeException {
    int attributesIndex = datatype.getInstancePropertyIndex(ATTRIBUTES_FIELD);
    Datatype attributesDatatype = getTypeService().getType(
            datatype.getInstanceProperties()[attributesIndex].getInstanceType());
    Object[] attributes = new Object[attributesDatatype.getInstanceProperties().length];
    attributes[attributesDatatype.getInstancePropertyIndex(UUID_FIELD)] = recordType.getUuid();
    Object[] value = new Object[datatype.getInstanceProperties().length];
    value[attributesIndex] = attributes;
    return value;
  }
}
