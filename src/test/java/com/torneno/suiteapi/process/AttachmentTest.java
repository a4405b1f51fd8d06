/*
 * Tests for Attachment. toXML writes either the attached object or, when that is null, a named
 * link, with the comment and, only when set, the permissions. fillInAppianTypes records the
 * attached object in the AppianTypeCache list for its kind and the author as a user. Output is
 * parsed back through ActivityClassSchemaTest.parse and checked with DOMUtils.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.util.DOMUtils;

import org.junit.Test;
import org.w3c.dom.Node;

public class AttachmentTest {

  /**
   * Shared setup: each attachment has author jdoe and a comment with angle brackets, which must
   * survive the XML round trip.
   */
  private static Attachment attachment(LocalObject object) {
    Attachment attachment = new Attachment();
    attachment.setAttachedObject(object);
    attachment.setAttachedBy("jdoe");
    attachment.setComment("see <this>");
    return attachment;
  }

  @Test
  public void toXMLWritesTheAttachedObjectOrLink() throws Exception {
    Node root = ActivityClassSchemaTest.parse(attachment(new LocalObject(ObjectTypeMapping.TYPE_USER, "asmith")).toXML());
    // An attachment never given an id is written with id -1.
    assertEquals("-1", DOMUtils.findAttribute(root, "id"));
    Node object = DOMUtils.findFirstChildIgnoringNamespace(root, "attachedObject");
    assertEquals("asmith", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(object, "id")));
    assertEquals("see <this>", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(root, "comment")));
    // Without permissions, no attachment-permissions element is written.
    assertNull(DOMUtils.findFirstChildIgnoringNamespace(root, "attachment-permissions"));

    // With a null attached object and a URL set, an attachedLink element is written in place of
    // attachedObject.
    Attachment link = attachment(null);
    Attachment.NamedUrl url = new Attachment.NamedUrl();
    url.setName("Spec");
    // The query string's ampersand must read back intact after parsing.
    url.setUrl("http://localhost/spec?a=1&b=2");
    link.setAttachedUrl(url);
    AttachmentPermissions permissions = new AttachmentPermissions();
    permissions.setRemovable(true);
    link.setPermissions(permissions);
    root = ActivityClassSchemaTest.parse(link.toXML());
    Node linkNode = DOMUtils.findFirstChildIgnoringNamespace(root, "attachedLink");
    assertEquals("http://localhost/spec?a=1&b=2", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(linkNode, "url")));
    assertTrue(DOMUtils.getBooleanValue(DOMUtils.findFirstChildIgnoringNamespace(
      DOMUtils.findFirstChildIgnoringNamespace(root, "attachment-permissions"), "is-removable")));
  }

  @Test
  public void fillInAppianTypesByKindOfAttachedObject() {
    AppianTypeCache cache = new AppianTypeCache();
    attachment(new LocalObject(ObjectTypeMapping.TYPE_DOCUMENT, Long.valueOf(31L))).fillInAppianTypes(cache);
    attachment(new LocalObject(ObjectTypeMapping.TYPE_FOLDER, Long.valueOf(32L))).fillInAppianTypes(cache);
    attachment(new LocalObject(ObjectTypeMapping.TYPE_USER, "asmith")).fillInAppianTypes(cache);
    // A forum object adds nothing to the document list, as the size-1 check on documents shows.
    attachment(new LocalObject(ObjectTypeMapping.TYPE_FORUM, Long.valueOf(33L))).fillInAppianTypes(cache);
    // Document and folder ids go to separate lists, keyed by the Long id.
    assertTrue(cache.getAppianTypes(AppianTypeCache.AT_DOCS).containsKey(31L));
    assertTrue(cache.getAppianTypes(AppianTypeCache.AT_FOLDERS).containsKey(32L));
    // Two users: asmith as the attached user and jdoe, the author of all four attachments, counted
    // once.
    assertEquals(2, cache.getAppianTypes(AppianTypeCache.AT_USERS).size());
    assertTrue(cache.getAppianTypes(AppianTypeCache.AT_USERS).containsKey("asmith"));
    assertEquals(1, cache.getAppianTypes(AppianTypeCache.AT_DOCS).size());
  }
}
