package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.AppianErrorCode;
import com.torneno.util.BundleUtils;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Formats error codes in one locale from the bundle of the code's class (see
 * {@link BundleUtils#getBundleName(Class)}), e.g. text/java/com/torneno/suiteapi/common/exceptions/
 * ErrorCode.properties. The message key is the code string; the title key adds ".title".
 */
public class LocaleFormatter implements AppianErrorCodeFormatter {

  private final Locale locale;

  public LocaleFormatter(Locale locale) {
    this.locale = locale;
  }

  @Override
  public String getMessage(AppianErrorCode code, Object... args) {
    return BundleUtils.getText(getBundle(code), code.toString(), args);
  }

  @Override
  public String getTitle(AppianErrorCode code, Object... args) {
    return BundleUtils.getText(getBundle(code), code + AppianErrorCode.TITLE_SUFFIX, args);
  }

  private ResourceBundle getBundle(AppianErrorCode code) {
    return BundleUtils.getBundle(BundleUtils.getBundleName(code.getClass()), locale);
  }
}
