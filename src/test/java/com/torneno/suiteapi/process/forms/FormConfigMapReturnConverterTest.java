/*
 * Checks that a FormConfigMap survives the trip to the engine format and back. ParameterPreparer
 * turns it into a list of per-locale entries, and ReturnPreparer rebuilds the map from that list.
 */
package com.torneno.suiteapi.process.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torneno.kougar.mapper.parameters.ParameterPreparer;
import com.torneno.kougar.mapper.returns.ReturnPreparer;
import com.torneno.suiteapi.common.ServiceLocator;

import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class FormConfigMapReturnConverterTest {

  @BeforeClass
  public static void registerConverters() {
    // Called once before any conversion map is used. Its return value is not needed.
    ServiceLocator.getPrimary();
  }

  @Test
  public void formConfigsTravelByLocale() {
    FormConfigMap map = new FormConfigMap();
    FormConfig french = new FormConfig();
    french.setType(FormConfig.FORM_TYPE_JSP);
    map.putFormConfig(Locale.FRANCE, french);
    List<?> sent = (List<?>) ParameterPreparer.getConversionMap().convert(FormConfigMap.class, map);
    // The first entry is an array whose first element is the locale in Locale.toString form, so
    // FRANCE becomes "fr_FR".
    assertEquals("fr_FR", ((Object[]) sent.get(0))[0]);

    FormConfigMap back = (FormConfigMap) ReturnPreparer.getConversionMap().convert(FormConfigMap.class, sent);
    assertEquals(FormConfig.FORM_TYPE_JSP, back.getFormConfig(Locale.FRANCE).getType());
    // Only the locale that was sent comes back. Other locales give null, and a null list converts
    // to null.
    assertNull(back.getFormConfig(Locale.GERMANY));
    assertNull(ReturnPreparer.getConversionMap().convert(FormConfigMap.class, null));
  }
}
