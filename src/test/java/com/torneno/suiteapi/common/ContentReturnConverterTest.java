/*
 * Checks how a rule Constant holding a record type value is stored by the content service and
 * turned back into a typed value. The raw stored content is read as a list of name/value pairs to
 * show that the record type is kept as its UUID under the record-type-UUID return type. Reading
 * the constant back must rebuild a record type typed value whose attributes carry that UUID. For a
 * list, each element is restored, and a null element stays null.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertEquals;

import com.torneno.core.type.CoreTypeLong;
import com.torneno.kougar.standin.ContentServiceStandIn;
import com.torneno.record.domain.RecordType;
import com.torneno.record.domain.RecordTypeManager;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.rules.Constant;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.value.TvFacade;

import java.util.List;

import org.junit.Test;

public class ContentReturnConverterTest {

  /**
   * Each dictionary entry is an Object[] with the name at index 0 and the value at index 1. A
   * missing name fails the test instead of returning null, so an absent key cannot pass for a null
   * value.
   */
  private static Object valueOf(List<?> dictionary, String name) {
    for (Object entry : dictionary) {
      if (name.equals(((Object[]) entry)[0])) {
        return ((Object[]) entry)[1];
      }
    }
    throw new AssertionError("no " + name);
  }

  private static String uuidOf(TypedValue recordType) {
    // The typed value is wrapped with the record type service and navigated through "@attributes"
    // to "uuid" to read the stored UUID.
    return (String) TvFacade.create(recordType, RecordTypeManager.getInstance().getTypeService())
      .valAt("@attributes").valAt("uuid").value();
  }

  @Test
  public void recordTypeConstantIsStoredAsItsUuidAndComesBackAsTheRecordType() throws Exception {
    ContentService cs = ServiceLocator.getContentService(ServiceContextFactory.getServiceContext("jdoe"));
    RecordTypeManager rtm = RecordTypeManager.getInstance();

    Constant constant = new Constant();
    constant.setName("ORDER_TYPE");
    constant.setTypedValue(rtm.getTypedValueFromRecordType(new RecordType("rt-order")));
    Long id = cs.create(constant, 0);
    // A separately constructed content service reads the raw dictionary stored under the same id,
    // before any return conversion is applied.
    List<Object[]> stored = new ContentServiceStandIn().getContent(id);
    assertEquals(CoreTypeLong.RECORDTYPE_UUID.intValue(), ((Number) valueOf(stored, "returnType")).intValue());
    // The attributes value is itself a nested name/value list, searched with the same helper.
    assertEquals("rt-order", valueOf((List<?>) valueOf(stored, "attributes"), "value"));

    Constant back = (Constant) cs.getContent(id);
    assertEquals("ORDER_TYPE", back.getName());
    assertEquals(rtm.getRecordTypeId(), back.getTypedValue().getInstanceType());
    assertEquals("rt-order", uuidOf(back.getTypedValue()));

    Constant list = new Constant();
    list.setTypedValue(rtm.getTypedValueFromRecordTypeList(new RecordType[] {new RecordType("a"), null}));
    Constant listBack = (Constant) cs.getContent(cs.create(list, 0));
    TypedValue tv = listBack.getTypedValue();
    assertEquals(rtm.getRecordTypeListId(), tv.getInstanceType());
    // The list's value is an Object[] of elements, so the first element is rewrapped as a single
    // record type value to read its UUID, and the null second element stays null.
    assertEquals("a", uuidOf(new TypedValue(rtm.getRecordTypeId(), ((Object[]) tv.getValue())[0])));
    assertEquals(null, ((Object[]) tv.getValue())[1]);
  }
}
