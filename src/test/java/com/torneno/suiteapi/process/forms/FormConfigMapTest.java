/*
 * Checks that FormConfigMap.put throws IllegalArgumentException for a key that is not a Locale or
 * a value that is not a FormConfig, and stores nothing either time.
 */
package com.torneno.suiteapi.process.forms;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.Test;

public class FormConfigMapTest {

  @Test
  public void keysMustBeLocalesAndValuesFormConfigs() {
    FormConfigMap map = new FormConfigMap();
    try {
      map.put("fr", new FormConfig());
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      map.put(Locale.FRENCH, "form");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    assertTrue(map.keySet().isEmpty());
  }
}
