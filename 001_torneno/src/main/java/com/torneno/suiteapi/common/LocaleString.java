/*
 * Text lookup by Locale or by locale string; both overloads always return an empty string.
 */
package com.torneno.suiteapi.common;

import java.util.Locale;

public class LocaleString {
  public final String get(Locale loc) {
    return "";
  }
  public final String get(String loc) {
    return "";
  }
}
