package com.torneno.i18n;

import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * Locale helpers for the web session.
 */
public final class LocaleUtils {

  private LocaleUtils() {
  }

  /**
   * The locale kept in the session under {@link I18nConstants#LOCALE}, as a Locale or as a locale
   * id such as "en_US"; null when there is none.
   */
  public static Locale getCurrentLocale(HttpSession session) {
    final Object locale = session.getAttribute(I18nConstants.LOCALE);
    if (locale instanceof Locale) {
      return (Locale) locale;
    }
    return locale instanceof String ? LocaleRepository.getLocale((String) locale) : null;
  }
}
