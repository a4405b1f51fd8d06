/*
 * Checks three behaviours. TypedValue and NamedTypedValue equality and hashing depend on type,
 * value and name. Both clone and the copy constructor leave the original untouched when the copy's
 * nested values change. Datatype resolves a foundation type directly for built-in ids and through
 * the type service for others, which the test fills via TypeServiceStandIn.
 */
package com.torneno.suiteapi.type;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.kougar.standin.TypeServiceStandIn;
import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;

import java.sql.Timestamp;

import org.junit.Test;

public class TypedValueTest {

  @Test
  public void valuesCompareByTypeAndValue() {
    TypedValue a = new TypedValue(AppianTypeLong.LIST_OF_STRING, new String[] {"x", "y"});
    TypedValue b = new TypedValue(AppianTypeLong.LIST_OF_STRING, new String[] {"x", "y"});
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    assertNotEquals(a, new TypedValue(AppianTypeLong.LIST_OF_STRING, new String[] {"x"}));
    // The same value under different instance types is unequal, so the type takes part in
    // equality.
    assertNotEquals(new TypedValue(AppianTypeLong.INTEGER, 1L), new TypedValue(AppianTypeLong.INTEGER_KEY, 1L));
    // For STRING, an empty string and null compare equal.
    assertEquals(new TypedValue(AppianTypeLong.STRING, ""), new TypedValue(AppianTypeLong.STRING, null));

    NamedTypedValue n = new NamedTypedValue("n", AppianTypeLong.INTEGER, 1L);
    assertEquals(n, new NamedTypedValue("n", AppianTypeLong.INTEGER, 1L));
    // The name takes part in NamedTypedValue equality.
    assertNotEquals(n, new NamedTypedValue("m", AppianTypeLong.INTEGER, 1L));
  }

  @Test
  public void cloneIsIndependent() {
    Timestamp ts = new Timestamp(1000L);
    LocalObject user = new LocalObject(ObjectTypeMapping.TYPE_USER, "jane");
    // A VARIANT holding a nested array, a mutable Timestamp and a mutable LocalObject. The clone
    // stays independent only if it copies every level.
    TypedValue tv = new TypedValue(AppianTypeLong.VARIANT, new Object[] {new Long[] {1L}, ts, user});
    TypedValue copy = (TypedValue) tv.clone();
    assertEquals(tv, copy);

    // Every nested piece of the clone and its instance type are changed, then the original is
    // checked.
    Object[] copiedValues = (Object[]) copy.getValue();
    ((Long[]) copiedValues[0])[0] = 2L;
    ((Timestamp) copiedValues[1]).setTime(2000L);
    ((LocalObject) copiedValues[2]).setStringId("john");
    copy.setInstanceType(AppianTypeLong.LIST);

    Object[] original = (Object[]) tv.getValue();
    assertArrayEquals(new Long[] {1L}, (Long[]) original[0]);
    // `ts` is the object the original was built with, so its unchanged time proves the clone held
    // a different Timestamp.
    assertEquals(1000L, ts.getTime());
    assertEquals("jane", user.getStringId());
    assertEquals(AppianTypeLong.VARIANT, tv.getInstanceType());

    // The copy constructor copies at least the outer array: nulling its first slot leaves the
    // original's slot intact.
    TypedValue constructorCopy = new TypedValue(tv);
    ((Object[]) constructorCopy.getValue())[0] = null;
    assertArrayEquals(new Long[] {1L}, (Long[]) original[0]);
  }

  @Test
  public void builtInFoundationsNeedNoTypeService() throws Exception {
    assertEquals(AppianTypeLong.INTEGER_KEY, Datatype.getValidFoundation(5L));
    // Built-in ids such as USERNAME and LIST_OF_DATE map to their foundations with no types
    // registered.
    assertEquals(AppianTypeLong.STRING_KEY, Datatype.getValidFoundation(AppianTypeLong.USERNAME));
    assertEquals(AppianTypeLong.LIST, Datatype.getValidFoundation(AppianTypeLong.LIST_OF_DATE));
    assertTrue(Datatype.hasFoundation(AppianTypeLong.STRING, AppianTypeLong.STRING));
  }

  @Test
  public void otherTypesAreResolvedThroughTheTypeService() throws Exception {
    // Clears the registered types so that only 1001 is known and 2000 stays unknown.
    TypeServiceStandIn.clear();
    TypeServiceStandIn.addType(1001L, "Person", AppianTypeLong.RECORD);

    assertEquals(AppianTypeLong.RECORD, Datatype.getValidFoundation(1001L));
    Datatype person = ServiceLocator.getTypeService(ServiceLocator.getAdministratorServiceContext()).getType(1001L);
    assertEquals("Person", person.getName());
    assertTrue(person.isRecordType());

    // getFoundation returns the unknown id itself, while getValidFoundation throws
    // InvalidTypeException for it.
    assertEquals(Long.valueOf(2000L), Datatype.getFoundation(2000L));
    try {
      Datatype.getValidFoundation(2000L);
      fail();
    } catch (InvalidTypeException expected) {
    }
  }
}
