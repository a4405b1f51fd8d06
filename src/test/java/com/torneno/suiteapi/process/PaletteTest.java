/*
 * Tests Palette and its parts. toXML writes the palette id, its items and the schemas they use.
 * setSchemas keeps only schemas whose id some item refers to, and removing items drops schemas no
 * longer used. addItem replaces an item of the same name in place, and copying a PaletteCategory
 * makes new palettes that still share the original items.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torneno.util.DOMUtils;

import java.util.Arrays;

import org.junit.Test;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PaletteTest {

  /**
   * Each item gets local id "local" plus the schema id and fixed icons, so only its name and
   * schema id vary.
   */
  private static PaletteItem item(String name, Long schemaId) {
    PaletteItem item = new PaletteItem();
    item.setName(name);
    item.setAcSchemaId(schemaId);
    item.setAcSchemaLocalId("local" + schemaId);
    item.setPaletteIcon(3L);
    item.setCanvasIcon(4L);
    return item;
  }

  @Test
  public void toXMLWritesItemsAndTheirSchemas() throws Exception {
    Palette palette = new Palette();
    palette.setId(9L);
    palette.setName("Communication");
    palette.setItems(new PaletteItem[] {item("Send Mail", 7L)});
    palette.setSchemas(new ActivityClassSchema[] {ActivityClassSchemaTest.schema(7L, "mail")});

    Node root = ActivityClassSchemaTest.parse(palette.toXML());
    assertEquals("9", DOMUtils.findAttribute(root, "id"));
    Node item = DOMUtils.findFirstChildIgnoringNamespace(DOMUtils.findFirstChildIgnoringNamespace(root, "items"), "item");
    assertEquals("Send Mail", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(item, "name")));
    assertEquals(Long.valueOf(7L), DOMUtils.getLongValueOrException(DOMUtils.findFirstChildIgnoringNamespace(item, "ac-schema-id")));
    // Schemas go in their own ac-schemas element, one child per used schema, with the id as an
    // attribute.
    NodeList schemas = DOMUtils.findFirstChildIgnoringNamespace(root, "ac-schemas").getChildNodes();
    assertEquals(1, schemas.getLength());
    assertEquals("7", DOMUtils.findAttribute(schemas.item(0), "id"));
    assertEquals("mail", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(schemas.item(0), "local-id")));
  }

  @Test
  public void keepsOnlySchemasThatItemsUse() {
    Palette palette = new Palette();
    palette.setSchemas(new ActivityClassSchema[] {ActivityClassSchemaTest.schema(7L, "mail")});
    // With no items yet, every schema is dropped.
    assertEquals(0, palette.getSchemas().length);
    PaletteItem mail = item("Send Mail", 7L);
    palette.setItems(new PaletteItem[] {mail});
    ActivityClassSchema used = ActivityClassSchemaTest.schema(7L, "mail");
    palette.setSchemas(new ActivityClassSchema[] {used, ActivityClassSchemaTest.schema(8L, "other")});
    // No item uses schema 8, so only the schema with id 7 is kept.
    assertArrayEquals(new ActivityClassSchema[] {used}, palette.getSchemas());

    palette.addItem(item("Send Fax", 7L));
    palette.removePaletteItem(mail);
    // Send Fax still uses schema 7, so removing Send Mail keeps it.
    assertArrayEquals(new ActivityClassSchema[] {used}, palette.getSchemas());
    palette.addItem(mail);
    // A fresh item named Send Fax still removes the one added earlier, so removal does not need
    // the same object; with no items left, the schemas go too.
    palette.removePaletteItems(Arrays.asList(mail, item("Send Fax", 7L)));
    assertEquals(0, palette.getItems().length);
    assertEquals(0, palette.getSchemas().length);
  }

  @Test
  public void addItemReplacesTheItemOfTheSameName() {
    Palette palette = new Palette();
    palette.addItem(item("Send Mail", 7L));
    PaletteItem newer = item("Send Mail", 8L);
    palette.addItem(newer);
    palette.addItem(item("Post", 9L));
    // The second Send Mail replaced the first at index 0 and Post was appended, giving two items.
    assertEquals(2, palette.getItems().length);
    assertSame(newer, palette.getItems()[0]);
  }

  @Test
  public void categoryCopiesItsPalettes() {
    Palette palette = new Palette();
    palette.setName("Analytics");
    palette.addItem(item("Report", 1L));
    PaletteCategory category = new PaletteCategory();
    category.setPalettes(new Palette[] {palette});
    PaletteCategory copy = new PaletteCategory(category);
    // The copy holds a new Palette with the same name, but its items are the same objects, and
    // null subcategories stay null.
    assertNotSame(palette, copy.getPalettes()[0]);
    assertEquals("Analytics", copy.getPalettes()[0].getName());
    assertSame(palette.getItems()[0], copy.getPalettes()[0].getItems()[0]);
    assertNull(copy.getSubCategories());
  }

  @Test
  public void staticResourcePrefixIsServerRelative() {
    // The prefix is the server-relative path /static.
    assertEquals("/static", new PaletteItem().getStaticResourcePrefix());
  }
}
