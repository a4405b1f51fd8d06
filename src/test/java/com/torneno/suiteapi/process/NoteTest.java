/*
 * Tests Note.toXML, which writes the id as an attribute and the author, timestamps, permission
 * flags and content as children, and fillInAppianTypes, which records the author as a user.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torneno.util.DOMUtils;

import java.sql.Timestamp;

import org.junit.Test;
import org.w3c.dom.Node;

public class NoteTest {

  @Test
  public void toXMLWritesAuthorTimesPermissionsAndContent() throws Exception {
    Note note = new Note();
    note.setId(4L);
    note.setAuthor("jdoe");
    note.setCreateTimestamp(new Timestamp(1000L));
    note.setUpdateTimestamp(new Timestamp(2000L));
    note.setContent("a <b> & c");
    NoteMetadata.Permissions permissions = new NoteMetadata.Permissions();
    permissions.setDeletable(true);
    note.setPermissions(permissions);

    Node root = ActivityClassSchemaTest.parse(note.toXML());
    assertEquals("4", DOMUtils.findAttribute(root, "id"));
    assertEquals("jdoe", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "author")));
    // The updated element holds the update timestamp in milliseconds, 2000.
    assertEquals(Long.valueOf(2000L), DOMUtils.getLongValueOrException(DOMUtils.findFirstChildIgnoringNamespace(root, "updated")));
    Node granted = DOMUtils.findFirstChildIgnoringNamespace(root, "permissions");
    // A permission flag left unset is written as false, a set one as true.
    assertEquals("false", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(granted, "can-update")));
    assertEquals("true", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(granted, "can-delete")));
    // Content with markup characters reads back unchanged.
    assertEquals("a <b> & c", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "content")));

    AppianTypeCache cache = new AppianTypeCache();
    // The note's author, jdoe, goes into the user list.
    note.fillInAppianTypes(cache);
    assertTrue(cache.getAppianTypes(AppianTypeCache.AT_USERS).containsKey("jdoe"));
  }
}
