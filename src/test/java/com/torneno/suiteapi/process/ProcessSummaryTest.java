/*
 * Checks that ProcessSummary.toXML appends to the caller's StringBuffer an element with the id as
 * an attribute and the name as a child, and that a name with angle brackets reads back unchanged.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;

import com.torneno.util.DOMUtils;

import org.junit.Test;
import org.w3c.dom.Node;

public class ProcessSummaryTest {

  @Test
  public void toXMLWritesTheIdAndName() throws Exception {
    ProcessSummary summary = new ProcessSummary();
    summary.setId(8L);
    summary.setName("Order <42>");
    StringBuffer sb = new StringBuffer();
    summary.toXML(sb);
    Node root = ActivityClassSchemaTest.parse(sb.toString());
    assertEquals("8", DOMUtils.findAttribute(root, "id"));
    assertEquals("Order <42>", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "name")));
  }
}
