/*
 * Tests ProcessVariable: clone, the nullable value derived from the required and parameter flags,
 * ordering, and toXML.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torneno.type.AppianTypeLong;
import com.torneno.util.DOMUtils;

import java.util.Arrays;

import org.junit.Test;
import org.w3c.dom.Node;

public class ProcessVariableTest {

  /**
   * Builds a variable whose key also serves as its name and whose value is "v-" plus that name.
   */
  private static ProcessVariable pv(String name) {
    ProcessVariable pv = new ProcessVariable();
    pv.setKey(name);
    pv.setType(3L);
    pv.setInstanceType(AppianTypeLong.STRING);
    pv.setValue("v-" + name);
    return pv;
  }

  @Test
  public void cloneHasItsOwnValidationMessages() {
    ProcessVariable pv = pv("amount");
    pv.addValidationMessage("too big");
    ProcessVariable copy = (ProcessVariable) pv.clone();
    copy.addValidationMessage("negative");
    assertEquals(Arrays.asList("too big"), pv.getValidationMessages());
    // The clone starts with the original's messages but has its own list, so adding to it leaves
    // the original's list unchanged.
    assertEquals(Arrays.asList("too big", "negative"), copy.getValidationMessages());
    assertEquals("amount", copy.getName());
    assertEquals("v-amount", copy.getValue());
  }

  @Test
  public void onlyARequiredParameterIsNotNullable() {
    ProcessVariable pv = pv("amount");
    pv.setRequired(true);
    // Required alone still gives nullable 1.
    assertEquals(Long.valueOf(1L), pv.getNullable());
    pv.setParameter(true);
    // Required together with parameter gives nullable 0.
    assertEquals(Long.valueOf(0L), pv.getNullable());
    // Variables order by name, a before b.
    assertTrue(pv("a").compareTo(pv("b")) < 0);
  }

  @Test
  public void toXMLWritesTheVariable() throws Exception {
    Node root = ActivityClassSchemaTest.parse(pv("amount").toXML());
    // The root element is pv, with name and value children.
    assertEquals("pv", root.getNodeName());
    assertEquals("amount", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "name")));
    assertEquals("v-amount", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "value")));
  }
}
