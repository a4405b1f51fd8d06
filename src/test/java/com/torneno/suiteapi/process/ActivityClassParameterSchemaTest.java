/*
 * Checks ActivityClassParameterSchema: how its required flag mirrors the nullable value, and how
 * toXML writes the value element for a scalar, a string array, nested parameter schemas and local
 * objects. XML output is parsed with ActivityClassSchemaTest.parse and inspected through DOMUtils.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.util.DOMUtils;

import org.junit.Test;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActivityClassParameterSchemaTest {

  private static ActivityClassParameterSchema acps(String key, long type, Object value) {
    ActivityClassParameterSchema acps = new ActivityClassParameterSchema();
    acps.setKey(key);
    acps.setType(type);
    acps.setValue(value);
    return acps;
  }

  private static Node value(ActivityClassParameterSchema acps) throws Exception {
    // Parses the schema's XML and returns its first value element.
    return DOMUtils.findFirstChildIgnoringNamespace(ActivityClassSchemaTest.parse(acps.toXML()), "value");
  }

  @Test
  public void requiredIsTheInverseOfNullable() {
    ActivityClassParameterSchema acps = new ActivityClassParameterSchema();
    assertTrue(acps.isRequired());
    acps.setRequired(false);
    assertEquals(Long.valueOf(1L), acps.getNullable());
    assertFalse(acps.isRequired());
    // setRequired(false) stored nullable 1. A Long 5 is stored as 2 and reads as not required, and
    // setting nullable to null still leaves it at 2.
    acps.setRequired(Long.valueOf(5L));
    assertEquals(Long.valueOf(2L), acps.getRequired());
    assertFalse(acps.isRequired());
    acps.setNullable(null);
    assertEquals(Long.valueOf(2L), acps.getNullable());
    // An empty enumeration reads back as null.
    acps.setEnumeration("");
    assertNull(acps.getEnumeration());
  }

  @Test
  public void toXMLWritesEachKindOfValue() throws Exception {
    // Integer.MIN_VALUE is written as an empty value element.
    ActivityClassParameterSchema acps = acps("count", 1L, Integer.MIN_VALUE);
    acps.setInputToAc(false);
    Node root = ActivityClassSchemaTest.parse(acps.toXML());
    assertEquals("", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "value")));
    assertFalse(DOMUtils.getBooleanValue(DOMUtils.findFirstChildIgnoringNamespace(root, "input-to-activity-class")));
    assertTrue(DOMUtils.getBooleanValue(DOMUtils.findFirstChildIgnoringNamespace(root, "required")));

    // A String array writes one child element per item under value, in order.
    NodeList els = value(acps("names", 3L, new String[] {"a", "b"})).getChildNodes();
    assertEquals(2, els.getLength());
    assertEquals("b", DOMUtils.getValue(els.item(1)));

    // Nested parameter schemas are wrapped in an activity-class-parameter-schemas element, and
    // each writes its own value, here 4.
    Node nested = value(acps("rows", 0L, new ActivityClassParameterSchema[] {acps("x", 1L, 4L)})).getFirstChild();
    assertEquals("activity-class-parameter-schemas", nested.getNodeName());
    assertEquals("4", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(nested.getFirstChild(), "value")));

    LocalObject user = new LocalObject(ObjectTypeMapping.TYPE_USER, "jdoe");
    LocalObject group = new LocalObject(ObjectTypeMapping.TYPE_GROUP, Long.valueOf(12L));
    // Local objects write their id as text; the group also carries its object type as a type
    // attribute.
    NodeList los = value(acps("who", 28L, new LocalObject[] {user, group})).getChildNodes();
    assertEquals("jdoe", DOMUtils.getValue(los.item(0)));
    assertEquals("12", DOMUtils.getValue(los.item(1)));
    assertEquals(ObjectTypeMapping.TYPE_GROUP.toString(), DOMUtils.findAttribute(los.item(1), "type"));
  }
}
