package com.torneno.applications;

import java.util.regex.Pattern;

/**
 * Checks on application settings.
 */
public final class ApplicationUtils {
  /**
   * Letters, digits, hyphens and underscores, as a URL path segment takes them without escaping.
   */
  private static final Pattern URL_IDENTIFIER = Pattern.compile("[A-Za-z0-9_-]+");

  private ApplicationUtils() {
  }

  /**
   * True when the identifier is a non-empty run of letters, digits, hyphens and underscores.
   */
  public static boolean validateUrlIdentifier(String urlIdentifier) {
    return urlIdentifier != null && URL_IDENTIFIER.matcher(urlIdentifier).matches();
  }
}
