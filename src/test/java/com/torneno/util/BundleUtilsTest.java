/*
 * Checks that BundleUtils names a class's bundle under "text.java." and loads texts by locale,
 * falling back to the base bundle. It fills arguments into patterns and marks missing keys with
 * "???". It also checks that a missing bundle gives null and that numbers are parsed, with a
 * default when parsing fails.
 */
package com.torneno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class BundleUtilsTest {

  /**
   * This class's fully qualified name under "text.java.".
   */
  private static final String BUNDLE = "text.java.com.torneno.util.BundleUtilsTest";

  @Test
  public void textComesFromTheClassBundleInTheLocale() {
    assertEquals(BUNDLE, BundleUtils.getBundleName(BundleUtilsTest.class));
    assertEquals("Bonjour", BundleUtils.getText(BundleUtilsTest.class, Locale.FRANCE, "greeting"));
    // The pattern's placeholders are filled from the arguments in order.
    assertEquals("Bienvenue, Ann, dans Paris.",
        BundleUtils.getText(BundleUtilsTest.class, Locale.FRENCH, "welcome", new Object[] {"Ann", "Paris"}));
    // A key the French bundle lacks comes from the base bundle.
    assertEquals("42", BundleUtils.getText(BundleUtilsTest.class, Locale.FRENCH, "count"));
  }

  @Test
  public void missingTextIsMarked() {
    assertEquals("???nokey???", BundleUtils.getText(BundleUtilsTest.class, Locale.FRENCH, "nokey"));
    assertNull(BundleUtils.getBundle("text.java.no.such.Bundle", Locale.US));
    assertEquals("???greeting???", BundleUtils.getText((ResourceBundle) null, "greeting"));
  }

  @Test
  public void numbersFallBackToTheDefault() {
    ResourceBundle bundle = BundleUtils.getBundle(BUNDLE, Locale.FRENCH);
    // "count" is found in the base bundle through the French bundle's fallback.
    assertEquals(Integer.valueOf(42), BundleUtils.retrieveInteger(bundle, "count"));
    // "greeting" holds a non-numeric text, so the default -1 comes back.
    assertEquals(Integer.valueOf(-1), BundleUtils.retrieveInteger(bundle, "greeting", -1));
    assertEquals(Long.valueOf(42L), BundleUtils.retrieveLong(bundle, "count"));
  }
}
