/*
 * Tests LocaleString: texts per locale plus a plain default, the encoded string form and decoding
 * it back, fallback lookups that skip blank texts, turning expressions into localize calls, and
 * symmetric equality with a structural hash that follows content. It also checks that
 * ImmutableLocaleString snapshots its source and that LocalizedIdentity matches by id.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.i18n.ImmutableLocaleString;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class LocaleStringTest {

  @Test
  public void textsPerLocaleSurviveTheEncodedForm() {
    LocaleString ls = new LocaleString("plain");
    ls.put(Locale.FRANCE, "Bonjour");
    ls.put(Locale.US, "Hello");

    // Decoding the encoded form yields an object equal to the original.
    LocaleString decoded = new LocaleString(ls.toEncodedString());

    assertEquals(ls, decoded);
    assertEquals("Bonjour", decoded.get(Locale.FRANCE));
    // The plain text became the default for locales without their own text.
    assertEquals("plain", decoded.get(Locale.GERMANY));
    assertTrue(decoded.getLocales().containsAll(Arrays.asList(Locale.FRANCE, Locale.US)));
    assertTrue(decoded.containsLocale(Locale.US));
    // containsLocale is true only for locales with their own text, even though get for Germany
    // returns the default.
    assertFalse(decoded.containsLocale(Locale.GERMANY));
  }

  @Test
  public void plainTextIsNotLocaleSensitive() {
    LocaleString ls = new LocaleString("Hi");
    assertEquals("Hi", ls.get(Locale.JAPAN));
    // Text without any locale encodes to itself, and an empty LocaleString encodes to null.
    assertEquals("Hi", ls.toEncodedString());
    assertFalse(ls.isSensitiveToLocale());
    assertTrue(new LocaleString("").isNullOrEmpty());
    assertNull(new LocaleString().toEncodedString());
  }

  @Test
  public void fallbacksSkipBlankTexts() {
    LocaleString ls = new LocaleString(Locale.FRANCE, " ");
    ls.put(Locale.US, "Hello");

    // The French text is blank, so lookup falls through to the US primary text.
    assertEquals("Hello", ls.retrieveValueForUserLocaleOrPrimary(Locale.FRANCE, Locale.US));
    // There is no US text, so the first available text, the French one, is returned.
    assertEquals("Bonjour", new LocaleString(Locale.FRANCE, "Bonjour").retrieveValueForLocaleOrFirstAvailable(Locale.US));
  }

  @Test
  public void expressionsBecomeLocalizeCalls() {
    LocaleString ls = new LocaleString(Locale.US, "=a");
    assertTrue(ls.isExpression());
    // The "=" is dropped and the rest is wrapped in a localize call with the locale tag "en_US"
    // taken from Locale.US.
    assertEquals("=localize(\"en_US\",\"a\")", ls.getLocalizeExpressionString());
    ls.put("plain");
    // After a plain text is put, the method returns an empty string.
    assertEquals("", ls.getLocalizeExpressionString());
  }

  @Test
  public void equalityIsSymmetricAndTheStructuralHashFollowsChanges() {
    LocaleString sensitive = new LocaleString(Locale.US, "Hello");
    // Both argument orders are checked so that equality stays symmetric when one side is empty.
    assertNotEquals(new LocaleString(), sensitive);
    assertNotEquals(sensitive, new LocaleString());
    int before = sensitive.structuralHashCode();
    sensitive.put(Locale.US, "Changed");
    // The structural hash depends on content, so after the change it matches a fresh instance with
    // the same text and no longer matches the earlier value.
    assertEquals(new LocaleString(Locale.US, "Changed").structuralHashCode(), sensitive.structuralHashCode());
    assertNotEquals(before, sensitive.structuralHashCode());
  }

  @Test
  public void immutableCopyIgnoresLaterChanges() {
    LocaleString ls = new LocaleString(Locale.US, "Hello");
    ImmutableLocaleString key = new ImmutableLocaleString(ls);
    ImmutableLocaleString same = new ImmutableLocaleString(new LocaleString(Locale.US, "Hello"));

    // The change to the source comes after the immutable copy was made, so the copy keeps "Hello".
    ls.put(Locale.US, "Changed");

    assertEquals("Hello", key.get(Locale.US));
    assertEquals(same, key);
    assertEquals(same.hashCode(), key.hashCode());
    // A copy made after the change holds "Changed" and is not equal to the earlier one.
    assertNotEquals(new ImmutableLocaleString(ls), key);
  }

  @Test
  public void localizedIdentitiesMatchById() {
    LocalizedIdentity a = new LocalizedIdentity(3L, new LocaleString("a"));
    LocalizedIdentity b = new LocalizedIdentity(3L, new LocaleString("b"));

    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    // Without ids, two instances are not equal.
    assertNotEquals(new LocalizedIdentity(), new LocalizedIdentity());
    // Ids 3 and 3 + 2^32 differ only above the low 32 bits, and they still compare unequal.
    assertNotEquals(a, new LocalizedIdentity(3L + (1L << 32), null));
    // getIds keeps a null at the position of an identity that has no id.
    assertEquals(Arrays.asList(3L, null), Arrays.asList(LocalizedIdentity.getIds(new LocalizedIdentity[] {a, new LocalizedIdentity()})));
  }
}
