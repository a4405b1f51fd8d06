/*
 * Groups a site's per-locale settings with a primary locale and a sitewide flag, as a serializable
 * value. The copy constructor copies each LocaleSetting and clones the primary locale, while the
 * plain setter and getter hand over the array reference itself. Equality compares the flag, the
 * primary locale and the settings array position by position.
 */
package com.torneno.suiteapi.portal;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

public class SiteLocaleSettings implements Serializable {
  private static final long serialVersionUID = 1L;
  private LocaleSetting[] localSettings;
  private Locale primaryLocale;
  private boolean sitewideLocale;

  public SiteLocaleSettings() {
  }

  public SiteLocaleSettings(SiteLocaleSettings other) {
    if (other.localSettings != null) {
      // Null entries are kept as null, matching how equals and hashCode treat them
      this.localSettings = Arrays.stream(other.localSettings)
          .map(setting -> setting == null ? null : new LocaleSetting(setting))
          .toArray(LocaleSetting[]::new);
    }
    // A null primary locale stays null; otherwise the copy holds a clone.
    this.primaryLocale = other.primaryLocale == null ? null : (Locale) other.primaryLocale.clone();
    this.sitewideLocale = other.sitewideLocale;
  }

  public int hashCode() {
    // Seeds with 0 when sitewide and 1 otherwise, matching LocaleSetting's scheme.
    int result = (sitewideLocale ? 0 : 1);
    if (primaryLocale != null) {
      result ^= primaryLocale.hashCode();
    }
    if (localSettings != null) {
      // XOR ignores order and null entries, and two equal entries cancel out: [a, a] hashes the
      // same as an empty array. Equal objects still get equal hashes.
      for (int i=0; i<localSettings.length; i++) {
        if (localSettings[i] != null) {
          result ^= localSettings[i].hashCode();
        }
      }
    }
    return result;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SiteLocaleSettings)) {
      return false;
    }
    SiteLocaleSettings that = (SiteLocaleSettings) obj;
    if (this.sitewideLocale != that.sitewideLocale) {
      return false;
    }

    if (this.primaryLocale != null && that.primaryLocale != null) {
      if (!this.primaryLocale.equals(that.primaryLocale)) {
        return false;
      }
    } else if (this.primaryLocale != null) {
      return false;
    } else if (that.primaryLocale != null) {
      return false;
    }

    // The arrays match only at the same length with each position equal, where null matches only
    // null.
    if (this.localSettings != null && that.localSettings != null) {
      if (this.localSettings.length != that.localSettings.length) {
        return false;
      }
      for (int i=0; i<this.localSettings.length; i++) {
        LocaleSetting thisSetting = this.localSettings[i];
        LocaleSetting thatSetting = that.localSettings[i];
        if (thisSetting != null && thatSetting != null) {
          if (!thisSetting.equals(thatSetting)) {
            return false;
          }
        } else if (thisSetting != null) {
          return false;
        } else if (thatSetting != null) {
          return false;
        }
      }
    } else if (this.localSettings != null) {
      return false;
    } else if (that.localSettings != null) {
      return false;
    }

    return true;
  }

  public Locale getPrimaryLocale() {
    return primaryLocale;
  }
  public void setPrimaryLocale(Locale primaryLocale) {
    this.primaryLocale = primaryLocale;
  }

  public boolean isSitewideLocale() {
    return sitewideLocale;
  }
  public void setSitewideLocale(boolean siteWideLocale) {
    this.sitewideLocale = siteWideLocale;
  }

  public LocaleSetting[] getLocaleSettings() {
    return localSettings;
  }
  /**
   * Keeps the caller's array, so later changes to its entries show up here.
   */
  public void setLocaleSettings(LocaleSetting[] localSettings) {
    this.localSettings = localSettings;
  }
}
