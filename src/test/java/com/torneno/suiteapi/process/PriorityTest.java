/*
 * Tests Priority.toXML, which writes the id as an attribute and the effective id, name, icon id
 * and default flag as children, and the order of priorities, which sorts by effective id, not id.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torneno.util.DOMUtils;

import java.util.Arrays;

import org.junit.Test;
import org.w3c.dom.Node;

public class PriorityTest {

  private static Priority priority(Long id, Long effectiveId, String name) {
    Priority priority = new Priority();
    priority.setId(id);
    priority.setEffectiveId(effectiveId);
    priority.setName(name);
    return priority;
  }

  @Test
  public void toXMLWritesTheDefaultAsADigitAndPrioritiesSortByEffectiveId() throws Exception {
    Priority high = priority(5L, 2L, "High");
    high.setDefault(true);
    Node root = ActivityClassSchemaTest.parse(high.toXML());
    assertEquals("5", DOMUtils.findAttribute(root, "id"));
    assertEquals(Long.valueOf(2L), DOMUtils.getLongValueOrException(DOMUtils.findFirstChildIgnoringNamespace(root, "effectiveId")));
    assertEquals("High", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "name")));
    // With no icon set, iconId is written as an empty element.
    assertEquals("", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "iconId")));
    // getBooleanValue reads the written default flag back as true.
    assertTrue(DOMUtils.getBooleanValue(DOMUtils.findFirstChildIgnoringNamespace(root, "default")));

    Priority low = priority(6L, 1L, "Low");
    Priority[] priorities = {high, low};
    Arrays.sort(priorities);
    // Low has effective id 1 against High's 2, so it sorts first although its id, 6, is higher.
    assertSame(low, priorities[0]);
  }
}
