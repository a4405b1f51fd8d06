/*
 * Checks how FormElement fills in a missing type, deep-copies itself in clone(), keeps its type
 * codes distinct, and reads its type name from the extra JSON.
 */
package com.torneno.suiteapi.process.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.suiteapi.process.TypedVariable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FormElementTest {

  /**
   * Answers a checkbox type that allows multiple values, but only for the mapping pv!tags. Any
   * other mapping gives null, so no type is inferred.
   */
  private static final FormElement.InferFormElementCallback CHECKBOXES =
    mappedTo -> "pv!tags".equals(mappedTo) ? new FormElement.FormElementType(FormElement.ELEMENT_TYPE_CHECKBOX, true) : null;

  @Test
  public void missingTypeAndMultipleAreInferred() throws Exception {
    FormElement fe = FormElement.fromXML(FormConfigTest.parse(
      "<form-element><mapped-to>pv!tags</mapped-to></form-element>"), CHECKBOXES);
    assertEquals(FormElement.ELEMENT_TYPE_CHECKBOX, fe.getType());
    assertTrue(fe.getMultiple());

    fe = FormElement.fromXML(FormConfigTest.parse(
      "<form-element><type>2</type><mapped-to>pv!tags</mapped-to></form-element>"), CHECKBOXES);
    // An explicit type 2 is kept as ELEMENT_TYPE_TEXT, but multiple is still taken from the
    // callback.
    assertEquals(FormElement.ELEMENT_TYPE_TEXT, fe.getType());
    assertTrue(fe.getMultiple());

    // An empty mapped-to element reads as null, the callback finds nothing, and multiple stays
    // false.
    fe = FormElement.fromXML(FormConfigTest.parse("<form-element><mapped-to></mapped-to></form-element>"), CHECKBOXES);
    assertNull(fe.getMappedTo());
    assertFalse(fe.getMultiple());
  }

  @Test
  public void cloneCopiesOptionsAndExpressions() {
    FormElement fe = FormConfigTest.elements()[1];
    TypedVariable expression = new TypedVariable();
    expression.setKey("visible");
    expression.setValue("=true");
    fe.addExpression(expression);

    FormElement copy = (FormElement) fe.clone();
    // The copy must write the same XML. The next asserts check that options and expressions are
    // new objects, so editing the copy leaves the original alone.
    assertEquals(fe.toXML(), copy.toXML());
    assertNotSame(fe.getOptions()[0], copy.getOptions()[0]);
    assertNotSame(expression, copy.getExpression(0));
    assertEquals("visible", copy.getExpression(0).getKey());
    copy.getOptions()[0].setValue("Blue");
    assertEquals("Red", fe.getOptions()[0].getValue());
  }

  @Test
  public void everyElementTypeHasItsOwnCode() throws Exception {
    Map<Integer, String> names = new HashMap<Integer, String>();
    for (Field field : FormElement.class.getFields()) {
      if (field.getName().startsWith("ELEMENT_TYPE_")) {
        // Map.put returns the earlier name when a code repeats, and the failure message names the
        // field that clashed. Only public fields are scanned, and getInt(null) reads static
        // fields.
        assertNull(field.getName(), names.put(field.getInt(null), field.getName()));
      }
    }
  }

  @Test
  public void typeNameComesFromTheExtraJson() {
    FormElement fe = new FormElement();
    assertNull(fe.getTypeName());
    fe.setExtra("{\"typeName\":\"Invoice\"}");
    assertEquals("Invoice", fe.getTypeName());
    // Text that is not JSON gives a null type name rather than an exception.
    fe.setExtra("not json");
    assertNull(fe.getTypeName());
  }
}
