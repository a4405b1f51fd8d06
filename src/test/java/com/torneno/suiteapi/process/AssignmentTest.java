/*
 * Tests for Assignment. toXML writes each assignee in order with its value and privilege, adds
 * default position and accept mode, and writes or omits the optional elements. fillInAppianTypes
 * puts users, groups and the document ids inside a function assignee's parameters into an
 * AppianTypeCache. An assignee whose value does not fit its type is refused. Each test builds an
 * assignment, serialises it, parses the text back with ActivityClassSchemaTest.parse and reads
 * nodes through DOMUtils.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.suiteapi.process.Assignment.Assignee;
import com.torneno.util.DOMUtils;

import java.util.Date;

import org.junit.Test;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AssignmentTest {

  /**
   * Builds an assignee of the given type code with the reassign-within-pool privilege, so every
   * assignee in these tests has the same privilege; the test expects that privilege to be written
   * as 2.
   */
  private static Assignee assignee(int type, Object value) {
    return new Assignee(Long.valueOf(type), value, Assignment.PRIVILEGE_REASSIGN_WITHIN_POOL);
  }

  @Test
  public void toXMLWritesAssigneesAndDefaults() throws Exception {
    Assignment assignment = new Assignment();
    assignment.setAssignees(new Assignee[] {assignee(Assignment.ASSIGNEE_TYPE_USERS, "jdoe"),
      assignee(Assignment.ASSIGNEE_TYPE_GROUPS, 42L)});
    Node root = ActivityClassSchemaTest.parse(assignment.toXML());
    NodeList children = root.getChildNodes();
    // The assignees are the root's first children, in array order, so item(0) is the user and
    // item(1) the group, whose Long id 42 is written as the text 42.
    assertEquals("assignee", children.item(0).getNodeName());
    assertEquals("jdoe", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(children.item(0), "value")));
    assertEquals("42", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(children.item(1), "value")));
    assertEquals("2", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(children.item(1), "privilege")));
    // Position and accept mode are never set here, yet they are written as 0 and 1 by a new
    // Assignment.
    assertEquals("0", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "position")));
    assertEquals("1", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "accept-mode")));
    // With no multiple-instance type set, that element is left out.
    assertNull(DOMUtils.findFirstChildIgnoringNamespace(root, "multipleinstance-assignee"));
    // The display name holds both XML special characters, and reading it back unchanged shows
    // toXML escapes it; the change made through getAssignees shows up in the next toXML.
    assignment.getAssignees()[0].setDisplayName("Smith & <Jones>");
    root = ActivityClassSchemaTest.parse(assignment.toXML());
    assertEquals("Smith & <Jones>", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root.getFirstChild(), "display-name")));

    // A null accept mode drops its element instead of writing an empty one, and the distribute
    // type adds multipleinstance-assignee with text 1.
    assignment.setAcceptMode(null);
    assignment.setMultipleInstanceAssigneeType(Assignment.MULTIPLE_INSTANCE_DISTRIBUTE_ASSIGNEE);
    root = ActivityClassSchemaTest.parse(assignment.toXML());
    assertNull(DOMUtils.findFirstChildIgnoringNamespace(root, "accept-mode"));
    assertEquals("1", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "multipleinstance-assignee")));
  }

  @Test
  public void fillInAppianTypesGathersUsersGroupsAndFunctionParameters() {
    // A multiple document parameter holding ids 5 and 6, placed in an activity class that becomes
    // a function assignee's value.
    ActivityClassParameter doc = new ActivityClassParameter();
    doc.setType(Long.valueOf(TypedVariableTypes.TYPE_DOCUMENT));
    doc.setMultiple(1);
    doc.setValue(new Object[] {5L, 6L});
    ActivityClass function = new ActivityClass();
    function.setParameters(new ActivityClassParameter[] {doc});

    Assignment assignment = new Assignment();
    assignment.setAssignees(new Assignee[] {assignee(Assignment.ASSIGNEE_TYPE_USERS, "jdoe"),
      assignee(Assignment.ASSIGNEE_TYPE_GROUPS, 42L), assignee(Assignment.ASSIGNEE_TYPE_FUNCTION, function),
      assignee(Assignment.ASSIGNEE_TYPE_ROLE, "ignored")});
    AppianTypeCache cache = new AppianTypeCache();
    // Walks the assignees into the cache: users and groups by their values, and the function by
    // the document ids in its parameters; the role assignee adds no user, as the size-1 check
    // shows.
    assignment.fillInAppianTypes(cache);

    assertEquals(1, cache.getAppianTypes(AppianTypeCache.AT_USERS).size());
    assertTrue(cache.getAppianTypes(AppianTypeCache.AT_USERS).containsKey("jdoe"));
    assertTrue(cache.getAppianTypes(AppianTypeCache.AT_GROUPS).containsKey(42L));
    // Both document ids, 5 and 6, are recorded, one entry each.
    assertEquals(2, cache.getAppianTypes(AppianTypeCache.AT_DOCS).size());
    // Entries map an id to a display name, which setDisplayName fills in later.
    cache.setDisplayName(AppianTypeCache.AT_USERS, "jdoe", "John Doe");
    assertEquals("John Doe", cache.getAppianTypes(AppianTypeCache.AT_USERS).get("jdoe"));
  }

  /**
   * A Date is not a valid value for a user assignee, so writing it throws
   * IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void assigneeValueOfAnotherTypeIsRefused() {
    assignee(Assignment.ASSIGNEE_TYPE_USERS, new Date()).toXML(new StringBuffer());
  }
}
