/*
 * Declares the string constants that name locale, time zone, time picker and rendering-direction
 * settings, along with a fixed list of right-to-left language codes and a Locale set derived from
 * that list at class load.
 */
package com.torneno.i18n;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public final class I18nConstants {

  /**
   * The private constructor keeps this constants holder from being instantiated.
   */
  private I18nConstants() {
  }

  public static final String LOCALE = "locale";
  public static final String LOCALE_CODE = "locale-code";
  public static final String LOCALE_DELIM = "_";
  public static final String LOCALES = "locales";
  public static final String LOCAL_SETTINGS = "localeSettings";
  public static final String SITE_LOCALE_SETTINGS = "siteLocaleSettings";
  public static final String USER_PREFERENCES = "userPreferences";
  public static final String ENABLED_LOCALES = "enabledLocales";
  public static final String ENABLED_LOCALES_STRINGS = "enabledLocalesStrings";
  public static final String USER_PREFERRED_LANGUAGE = "userPreferredLanguage";
  public static final String REQUEST_LOCALE = "requestLocale";
  /**
   * The default locale uses the same underscore separator as LOCALE_DELIM.
   */
  public static final String DEFAULT_LOCALE = "en_US";
  public static final String IS_RTL = "IS_RTL";

  /*
   * TIMEZONE Constants
   */
  public static final String AVAILABLE_TIMEZONE_IDS = "availableIDs";
  public static final String AVAILABLE_TIMEZONE_FRIENDLY_IDS = "availableFriendlyIDs";
  public static final String SITE_TIMEZONE_SETTINGS = "siteTimeZoneSettings";
  public static final String CURRENT_TIMEZONE_FRIENDLY = "currentTimeZoneFriendly";
  public static final String USER_PREFERRED_TIMEZONE = "userPreferredTimeZone";
  public static final String CURRENTTIMEZONE_OFFSET_FROM_GMT = "currentUserTimeZoneOffsetFromGMT";
  public static final String CURRENT_TIMEZONE_GMT_OFFSETS = "CURRENT_TIMEZONE_GMT_OFFSETS";

  /*
   * Time picker Constants
   */
  public static final String TIME_PICKER_OPTIONS = "TIME_PICKER_OPTIONS";

  public static final String ENABLED = "enabled";
  public static final String DISABLED = "disabled";

  public static final String LOCALE_RENDERING_DIRECTION = "LOCALE_RENDERING_DIRECTION";

  /**
   * This list must be declared before RTL_LOCALES, because static fields initialise in textual
   * order and the set is built by streaming this list. Both the "he" and "iw" codes for Hebrew are
   * included.
   */
  private static final List<String> RTL_LANGAUGES = Collections.unmodifiableList(Arrays.asList("ar", "he", "iw"));

  /**
   * Returns the shared unmodifiable list, so any attempt by a caller to change it throws
   * UnsupportedOperationException.
   */
  public static List<String> getRtlLanguages() {
    return RTL_LANGAUGES;
  }

  /**
   * Locales of the right-to-left languages.
   */
  private static final Set<Locale> RTL_LOCALES = RTL_LANGAUGES.stream()
      .map(Locale::forLanguageTag)
      .collect(Collectors.toSet());

  /**
   * Returns the one set built when the class loaded, mapping each code above through
   * Locale.forLanguageTag.
   */
  public static Set<Locale> getRtlLocales() {
    return RTL_LOCALES;
  }
}
