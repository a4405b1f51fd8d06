/*
 * Checks that ControlBundleUtils lets a ResourceBundle.Control choose the candidate locales when
 * it reads BundleUtilsTest's bundle, so Japanese requests get the French texts.
 */
package com.torneno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class ControlBundleUtilsTest {

  /** Looks the French texts up for every locale. */
  private static final ResourceBundle.Control FRENCH_FOR_ALL = new ResourceBundle.Control() {
    @Override
    public List<Locale> getCandidateLocales(String baseName, Locale locale) {
      // Only French and then the root bundle are tried, whatever base name or locale is asked for.
      return Arrays.asList(Locale.FRENCH, Locale.ROOT);
    }
  };

  @Test
  public void theControlDecidesTheLookup() {
    assertEquals("Bonjour", ControlBundleUtils.getText(BundleUtilsTest.class, Locale.JAPANESE, FRENCH_FOR_ALL, "greeting"));
    assertEquals("Bienvenue, Ann, dans Rome.", ControlBundleUtils.getText(BundleUtilsTest.class, Locale.JAPANESE,
        FRENCH_FOR_ALL, "welcome", new Object[] {"Ann", "Rome"}));
    // A null control yields no bundle (null) rather than an exception.
    assertNull(ControlBundleUtils.getBundle(BundleUtils.getBundleName(BundleUtilsTest.class), Locale.JAPANESE, null));
  }
}
