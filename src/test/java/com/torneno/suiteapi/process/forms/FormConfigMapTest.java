package com.torneno.suiteapi.process.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Locale;

import org.junit.Test;

public class FormConfigMapTest {

  @Test
  public void keepsOneFormConfigPerLocale() {
    FormConfigMap map = new FormConfigMap();
    FormConfig fallback = new FormConfig();
    map.putFormConfig(null, fallback);
    map.put(Locale.FRENCH, new FormConfig());
    assertSame(fallback, map.getFormConfig(null));
    assertNull(map.getFormConfig(Locale.GERMAN));
    assertEquals(2, map.keySet().size());
  }

  @Test(expected = IllegalArgumentException.class)
  public void keysMustBeLocales() {
    new FormConfigMap().put("fr", new FormConfig());
  }

  @Test(expected = IllegalArgumentException.class)
  public void valuesMustBeFormConfigs() {
    new FormConfigMap().put(Locale.FRENCH, "form");
  }
}
