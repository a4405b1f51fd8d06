package com.torneno.common;

import com.torneno.suiteapi.portal.LocaleSetting;
import com.torneno.suiteapi.portal.SiteLocaleSettings;

import java.util.Locale;

/**
 * Helpers for the site's locale settings.
 */
public final class I18nUtils {

  private I18nUtils() {
  }

  /**
   * @return whether the site lists the locale as enabled
   */
  public static boolean isLocaleEnabled(SiteLocaleSettings settings, Locale locale) {
    LocaleSetting[] localeSettings = settings.getLocaleSettings();
    if (localeSettings == null) {
      return false;
    }
    for (LocaleSetting localeSetting : localeSettings) {
      if (localeSetting != null && localeSetting.isEnabled() && locale.equals(localeSetting.getLocale())) {
        return true;
      }
    }
    return false;
  }
}
