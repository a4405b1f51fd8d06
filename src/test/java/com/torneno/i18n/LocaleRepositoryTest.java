/*
 * Tests conversion between locale ids and Locale objects in both directions. It also covers the
 * right-to-left sets in I18nConstants and the SiteLocaleSettings copy constructor, whose copy must
 * equal the original but not share its LocaleSetting objects.
 */
package com.torneno.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.suiteapi.portal.LocaleSetting;
import com.torneno.suiteapi.portal.SiteLocaleSettings;

import java.util.Locale;

import org.junit.Test;

public class LocaleRepositoryTest {

  @Test
  public void idsAndLocalesConvertBothWays() {
    // A hyphen is accepted as a separator as well as an underscore, and DEFAULT_LOCALE parses to
    // en_US.
    assertEquals(Locale.US, LocaleRepository.getLocale("en-US"));
    assertEquals(Locale.US, LocaleRepository.getLocale(I18nConstants.DEFAULT_LOCALE));
    // An empty country between two underscores keeps the variant, so "en__POSIX" gives language
    // en, variant POSIX, and getLocaleId writes it back the same way.
    assertEquals(new Locale("en", "", "POSIX"), LocaleRepository.getLocale("en__POSIX"));
    assertEquals(new Locale("en", "US", "POSIX"), LocaleRepository.getLocale("en_US_POSIX"));
    assertEquals("en__POSIX", LocaleRepository.getLocaleId(new Locale("en", "", "POSIX")));
    assertEquals("fr_FR", LocaleRepository.getLocaleId(Locale.FRANCE));
    // Each of these ids gives null rather than a Locale: a blank id, a digit in the language, a
    // three-letter language and a one-letter country.
    assertNull(LocaleRepository.getLocale("  "));
    assertNull(LocaleRepository.getLocale("e1"));
    assertNull(LocaleRepository.getLocale("eng"));
    assertNull(LocaleRepository.getLocale("en_U"));
    // A trailing separator is dropped.
    assertEquals(Locale.ENGLISH, LocaleRepository.getLocale("en_"));
    assertEquals(Locale.US, LocaleRepository.getLocale("en_US_"));
  }

  @Test
  public void rightToLeftLanguages() {
    assertTrue(I18nConstants.getRtlLocales().contains(new Locale("ar")));
    assertTrue(I18nConstants.getRtlLanguages().contains("he"));
  }

  @Test
  public void siteSettingsCopyIsEqualAndIndependent() {
    LocaleSetting fr = new LocaleSetting();
    fr.setLocale(Locale.FRANCE);
    fr.setEnabled(true);
    SiteLocaleSettings site = new SiteLocaleSettings();
    site.setPrimaryLocale(Locale.US);
    site.setLocaleSettings(new LocaleSetting[] {fr, null});

    // The array holds a null entry, which the copy constructor and equals must get through.
    SiteLocaleSettings copy = new SiteLocaleSettings(site);
    assertEquals(site, copy);
    assertEquals(site.hashCode(), copy.hashCode());

    // The copy turns unequal once its first setting changes, and the original stays enabled, so
    // the copy holds its own LocaleSetting objects.
    copy.getLocaleSettings()[0].setEnabled(false);
    assertNotEquals(site, copy);
    assertTrue(site.getLocaleSettings()[0].isEnabled());
  }
}
