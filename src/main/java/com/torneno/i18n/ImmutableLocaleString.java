/*
 * Wraps a private clone of a LocaleString and caches its encoded form once, at construction.
 * Equality and hashing use only that cached string, and lookups are delegated to the clone.
 */
package com.torneno.i18n;

import com.torneno.suiteapi.common.LocaleString;

import java.util.Locale;
import java.util.Objects;

/**
 * A thread-safe, immutable wrapper for {@code LocaleString} objects which can be used freely as Map keys and as key
 * fields in a composite key class.
 */
public final class ImmutableLocaleString {

  private final LocaleString ls;
  private final String encodedString;

  public ImmutableLocaleString(LocaleString ls) {
    // Cloning means later puts on the caller's object cannot change this copy or make the cached
    // key stale. A null argument throws NullPointerException.
    this.ls = ls.clone();
    this.encodedString = this.ls.toEncodedString();
  }

  public String toEncodedString() {
    return encodedString;
  }

  public String get(Locale locale) {
    return ls.get(locale);
  }

  public String retrieveValueForUserLocaleOrPrimary(Locale userLocale, Locale primaryLocale) {
    return ls.retrieveValueForUserLocaleOrPrimary(userLocale, primaryLocale);
  }

  public String retrieveValueForLocaleOrFirstAvailable(Locale targetLocale) {
    return ls.retrieveValueForLocaleOrFirstAvailable(targetLocale);
  }

  @Override
  public String toString() {
    return ls.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if ((obj == null) || (obj.getClass() != this.getClass())) {
      return false;
    }

    ImmutableLocaleString that = (ImmutableLocaleString) obj;

    // If both encoded strings are null (no text set), the two instances compare equal.
    return Objects.equals(this.encodedString, that.encodedString);
  }

  @Override
  public int hashCode() {
    // A null encoded string hashes to 0, which stays consistent with equals.
    return encodedString != null ? encodedString.hashCode() : 0;
  }

}
