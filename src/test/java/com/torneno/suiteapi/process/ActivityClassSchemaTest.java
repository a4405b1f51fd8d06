/*
 * Checks ActivityClassSchema: the toXML output for a schema with one parameter, the locale lookup
 * of form configurations with a fallback entry, and the lookup by local id in an array. The parse
 * and schema helpers are package-private, so other tests in this package reuse them.
 */
package com.torneno.suiteapi.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torneno.suiteapi.process.forms.FormConfig;
import com.torneno.suiteapi.process.forms.FormConfigMap;
import com.torneno.util.DOMUtils;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ActivityClassSchemaTest {

  /**
   * Parses with a default DocumentBuilderFactory and returns the root element.
   */
  static Node parse(String xml) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader(xml))).getDocumentElement();
  }

  static ActivityClassSchema schema(Long id, String localId) {
    ActivityClassParameterSchema to = new ActivityClassParameterSchema();
    to.setKey("to");
    to.setType(3L);
    to.setValue("ops@example.com");
    ActivityClassSchema acs = new ActivityClassSchema();
    acs.setId(id);
    acs.setLocalId(localId);
    acs.setName("Send Mail");
    acs.setType(ActivityClassSchema.TYPE_SMART_NODES);
    acs.setParameters(new ActivityClassParameterSchema[] {to});
    return acs;
  }

  @Test
  public void toXMLWritesTheSchemaAndItsParameters() throws Exception {
    Node acs = parse(schema(7L, "mail").toXML());
    assertEquals("activity-class-schema", acs.getNodeName());
    // The id is written as an attribute and the other fields as child elements. TYPE_SMART_NODES
    // is written as 3.
    assertEquals("7", DOMUtils.findAttribute(acs, "id"));
    assertEquals("mail", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(acs, "local-id")));
    assertEquals("Send Mail", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(acs, "name")));
    assertEquals(3, DOMUtils.getIntegerValueOrException(DOMUtils.findFirstChildIgnoringNamespace(acs, "type")).intValue());
    Node acps = DOMUtils.findFirstChildIgnoringNamespace(DOMUtils.findFirstChildIgnoringNamespace(acs, "parameters"),
      "activity-class-parameter-schema");
    // The parameter key is written in a name element.
    assertEquals("to", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(acps, "name")));
    assertEquals("ops@example.com", DOMUtils.getValue(DOMUtils.findFirstChildIgnoringNamespace(acps, "value")));
  }

  @Test
  public void formConfigFallsBackToTheDefaultLocale() {
    ActivityClassSchema acs = new ActivityClassSchema();
    // With no form config map, a locale lookup yields null.
    assertNull(acs.getFormConfig(Locale.FRENCH));
    FormConfig fallback = new FormConfig();
    FormConfig german = new FormConfig();
    FormConfigMap map = new FormConfigMap();
    // The entry under a null locale serves locales that have no entry of their own, while an exact
    // locale match wins.
    map.putFormConfig(null, fallback);
    map.putFormConfig(Locale.GERMAN, german);
    acs.setFormConfigMap(map);
    assertSame(german, acs.getFormConfig(Locale.GERMAN));
    assertSame(fallback, acs.getFormConfig(Locale.FRENCH));
  }

  @Test
  public void findsBySchemaLocalId() {
    ActivityClassSchema[] schemas = {schema(1L, "a"), schema(2L, "b")};
    // Returns the schema with that local id, and null when none matches or when the array is null.
    assertSame(schemas[1], ActivityClassSchema.findByLocalId(schemas, "b"));
    assertNull(ActivityClassSchema.findByLocalId(schemas, "c"));
    assertNull(ActivityClassSchema.findByLocalId(null, "a"));
  }
}
