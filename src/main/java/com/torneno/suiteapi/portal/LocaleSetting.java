/*
 * Holds one locale together with an enabled flag as a serializable value. The copy constructor
 * takes its own copy of the locale, and equals and hashCode compare both fields.
 */
package com.torneno.suiteapi.portal;

import java.io.Serializable;
import java.util.Locale;

public class LocaleSetting implements Serializable {

  private static final long serialVersionUID = 1L;
  private Locale locale;
  private boolean _enabled;

  public LocaleSetting() {
  }

  public LocaleSetting(LocaleSetting other) {
    // A null locale stays null in the copy; otherwise the copy gets its own clone of the locale.
    this.locale = other.locale == null ? null : (Locale)other.locale.clone();
    this._enabled = other._enabled;
  }

  public int hashCode() {
    // The seed is 0 when enabled and 1 when disabled, then the locale's hash is XORed in; for
    // example, a disabled setting with no locale hashes to 1.
    int result = (_enabled ? 0 : 1);
    if (locale != null) {
      result ^= locale.hashCode();
    }
    return result;
  }


  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LocaleSetting)) {
      return false;
    }
    LocaleSetting that = (LocaleSetting) obj;
    if (this._enabled != that._enabled) {
      return false;
    }

    // Two null locales count as equal; one null and one set do not.
    if (this.locale != null && that.locale != null) {
      return this.locale.equals(that.locale);
    }

    if (this.locale != null) {
      return false;
    }

    if (that.locale != null) {
      return false;
    }

    return true;
  }

  public boolean isEnabled() {
    return _enabled;
  }
  public void setEnabled(boolean enabled_) {
    this._enabled = enabled_;
  }

  public Locale getLocale() {
    return locale;
  }
  public void setLocale(Locale locale_) {
    this.locale = locale_;
  }
}
