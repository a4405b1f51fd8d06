package com.torneno.util;

import com.google.common.annotations.GwtIncompatible;

import java.util.Locale;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Localization utilities used specifically to override the standard ResourceBundle caching behavior. Only required in
 * applications that require the resource files to be modified while the application is deployed, i.e. for modifying the
 * bundles at run time. All other scenarios / use cases should always use the {@link BundleUtils} class.
 */
@GwtIncompatible
public final class ControlBundleUtils {

  private ControlBundleUtils() { }

  private static final Logger LOG = LoggerFactory.getLogger(ControlBundleUtils.class);

  /**
   * Tries both class loaders in turn. The params overload below uses only clazz's loader.
   */
  public static String getText(final Class<?> clazz, final Locale targetLocale, final ResourceBundle.Control control, final String key) {
    final ResourceBundle bundle = getBundle(BundleUtils.getBundleName(clazz), targetLocale, control);
    return BundleUtils.getText(bundle, key);
  }

  public static String getText(final Class<?> clazz, final Locale targetLocale, final ResourceBundle.Control control, final String key, final Object[] params) {
    final ResourceBundle bundle = getBundle(BundleUtils.getBundleName(clazz), targetLocale, clazz.getClassLoader(), control);
    return BundleUtils.getText(bundle, key, params);
  }

  /**
   * Same fallback order as BundleUtils.getBundle: ClassLoaderUtils' loader first, then the loader
   * that loaded BundleUtils.
   */
  public static ResourceBundle getBundle(final String basename, final Locale targetLocale, final ResourceBundle.Control control) {
    ResourceBundle bundle = getBundle(basename, targetLocale, ClassLoaderUtils.getClassLoader(), control);
    if (bundle == null) {
      bundle = getBundle(basename, targetLocale, BundleUtils.class.getClassLoader(), control);
    }
    return bundle;
  }

  public static ResourceBundle getBundle(final String basename, final Locale locale, final ClassLoader loader, final ResourceBundle.Control control) {
    if (basename == null) {
      LOG.info("Unable to find bundle {} in locale {} due to null basename of bundle", (String) null, locale);
      return null;
    }
    // Unlike BundleUtils, a null locale or control is rejected up front with an info log and never
    // reaches ResourceBundle.getBundle.
    if (locale == null) {
      LOG.info("Unable to find bundle {} in locale {} due to null locale of bundle", basename, (Locale) null);
      return null;
    }
    if (control == null) {
      LOG.info("Unable to find bundle {} in locale {} due to null ResourceBundle.Control", basename, locale);
      return null;
    }
    try {
      // The control passed in decides caching, and BundleUtils.setCacheBundles does not apply
      // here. A missing bundle or a null loader ends as a logged null.
      return ResourceBundle.getBundle(basename, locale, loader, control);
    } catch (Exception e) {
      LOG.warn("Unable to find bundle {} in locale {}", basename, locale, e);
      return null;
    }
  }

}
