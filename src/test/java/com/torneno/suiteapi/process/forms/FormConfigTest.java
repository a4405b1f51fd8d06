/*
 * Checks that FormConfig and its parts write XML with toXML and read it back with fromXML without
 * losing data. It covers dynamic forms built from elements(), internal forms, JSP forms, and the
 * two ways booleans may be written. parse() and elements() are package-visible so that
 * FormElementTest can use the same fixtures.
 */
package com.torneno.suiteapi.process.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.suiteapi.process.AppianTypeCache;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class FormConfigTest {

  /**
   * Parses the string into a DOM document and returns its root element, which is what the fromXML
   * methods take.
   */
  static Node parse(String xml) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader(xml))).getDocumentElement();
  }

  private static Option option(String id, String value, boolean isDefault) {
    Option option = new Option();
    option.setId(id);
    option.setValue(value);
    option.setDefault(isDefault);
    return option;
  }

  /**
   * Builds two elements that between them set most FormElement fields. The label with angle
   * brackets checks that markup characters survive escaping.
   */
  static FormElement[] elements() {
    FormElement amount = new FormElement();
    amount.setLabel("Amount <EUR>");
    amount.setInstructions("Whole euros");
    amount.setType(FormElement.ELEMENT_TYPE_LONG);
    amount.setRequired(true);
    amount.setName("amount");
    amount.setMappedTo("pv!amount");
    amount.setValue("5");
    FormElement colour = new FormElement();
    colour.setLabel("Colour");
    colour.setInstructions("Pick");
    colour.setType(FormElement.ELEMENT_TYPE_DROPDOWN);
    colour.setMultiple(true);
    colour.setHidden(true);
    colour.setMutable(false);
    colour.setOptions(new Option[] {option("r", "Red", true), option("g", "Green", false)});
    colour.setMappedTo("colour");
    colour.setMappedToBeanArray("pv!rows");
    colour.setMappedToArrayIndex(2);
    return new FormElement[] {amount, colour};
  }

  @Test
  public void dynamicFormRoundTrips() throws Exception {
    FormConfig fc = new FormConfig();
    fc.setEnabled(true);
    fc.setUseTextBundle(false);
    fc.getDynamicForm().setElements(elements());
    String xml = fc.toXML();

    // Writing the read-back form again must give the same string, so no field is dropped or
    // changed in either direction.
    FormConfig back = FormConfig.fromXML(parse(xml));
    assertEquals(xml, back.toXML());
    // No type was set above, yet the form read back is expected to be dynamic.
    assertEquals(FormConfig.FORM_TYPE_DYNAMIC, back.getType());
    assertTrue(back.isEnabled());
    assertFalse(back.isUseTextBundle());
    FormElement colour = back.getDynamicForm().getElements()[1];
    assertEquals("pv!rows", colour.getMappedToBeanArray());
    assertEquals(2, colour.getMappedToArrayIndex());
    assertTrue(colour.getMultiple());
    assertFalse(colour.getMutable());
    assertTrue(colour.getOptions()[0].getDefault());
    assertFalse(colour.getOptions()[1].getDefault());
    assertEquals("Amount <EUR>", back.getDynamicForm().getElements()[0].getLabel());
    // An element with no bean array mapping is expected to read back as null, not as an empty
    // string.
    assertNull(back.getDynamicForm().getElements()[0].getMappedToBeanArray());
  }

  @Test
  public void internalAndJspFormsRoundTrip() throws Exception {
    FormElementBinding binding = new FormElementBinding();
    binding.setFormInput("total");
    binding.setMappedTo("pv!total");
    InternalForm internal = new InternalForm();
    internal.setDocId(12L);
    internal.setInternalType("pdf");
    internal.setFormElementBindings(new FormElementBinding[] {binding});
    FormConfig fc = new FormConfig();
    fc.setType(FormConfig.FORM_TYPE_INTERNAL);
    fc.setInternalForm(internal);

    FormConfig back = FormConfig.fromXML(parse(fc.toXML()));
    assertEquals(FormConfig.FORM_TYPE_INTERNAL, back.getType());
    assertEquals(internal.toXML(), back.getInternalForm().toXML());
    AppianTypeCache cache = new AppianTypeCache();
    // The internal form's document id 12 is expected to be registered in the cache under AT_DOCS.
    back.fillInAppianTypes(cache);
    assertTrue(cache.getAppianTypes(AppianTypeCache.AT_DOCS).containsKey(12L));

    // An empty internal form reads back with a null doc id and an empty binding array rather than
    // null.
    InternalForm noDoc = InternalForm.fromXML(parse(new InternalForm().toXML()));
    assertNull(noDoc.getDocId());
    assertEquals(0, noDoc.getFormElementBindings().length);

    JSPForm jsp = new JSPForm();
    jsp.setPath("/forms/approve.jsp");
    fc = new FormConfig();
    fc.setType(FormConfig.FORM_TYPE_JSP);
    fc.setJspForm(jsp);
    back = FormConfig.fromXML(parse(fc.toXML()));
    assertEquals(FormConfig.FORM_TYPE_JSP, back.getType());
    assertEquals("/forms/approve.jsp", back.getJspForm().getPath());
  }

  @Test
  public void readsBooleansWrittenEitherWay() throws Exception {
    // Booleans are accepted as 1 or true and as 0 or false. Type 1 is expected to read as
    // FORM_TYPE_JSP.
    FormConfig fc = FormConfig.fromXML(parse("<form><type>1</type><enabled>1</enabled><useTextBundle>false</useTextBundle></form>"));
    assertTrue(fc.isEnabled());
    assertFalse(fc.isUseTextBundle());
    assertEquals(FormConfig.FORM_TYPE_JSP, fc.getType());
    // The editable tag sets the mutable flag.
    FormElement fe = FormElement.fromXML(parse("<form-element><hidden>true</hidden><editable>0</editable></form-element>"));
    assertTrue(fe.getHidden());
    assertFalse(fe.getMutable());
  }
}
