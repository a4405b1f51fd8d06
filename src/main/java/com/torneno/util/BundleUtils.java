package com.torneno.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This module implements globalization support. It fetches display text for any locale from a locale specific
 * ResourceBundle. There is one bundle for each class, named after the class with the "text.java." prefix.
 */
public final class BundleUtils {

  public final static String MISSING_KEY_WRAPPER = "???";

  private static final Logger LOG = LoggerFactory.getLogger(BundleUtils.class);

  /* Path prefix for java bundles. */
  private static final String BUNDLE_PATH_PREFIX = "text.java.";

  /**
   * Read by AppianResourceBundleControl.getTimeToLive. Only bundles loaded through that control
   * follow it.
   */
  private static boolean useBundleCache = true;

  /**
   * Keeps a private constructor, so that this class can never be instantiated. Since all its
   * public/protected methods are static.
   */
  private BundleUtils () { }

  /**
   * Looks the bundle up with both class loaders in turn. The overload with params below uses only
   * clazz's loader.
   */
  public static String getText(final Class<?> clazz, final Locale targetLocale, final String key) {
    final ResourceBundle bundle = BundleUtils.getBundle(BundleUtils.getBundleName(clazz), targetLocale);
    return BundleUtils.getText(bundle, key);
  }

  public static String getText(final Class<?> clazz, final Locale targetLocale, final String key, final Object[] params) {
    // Unlike the overload above, only clazz's own loader is tried, with no fallback.
    final ResourceBundle bundle = BundleUtils.getBundle(BundleUtils.getBundleName(clazz), targetLocale, clazz.getClassLoader());
    return BundleUtils.getText(bundle, key, params);
  }

  /**
   * Returns the specified resource bundle in the current JVM default locale for the specified basename.
   *
   * @param basename     The fully qualified name of the resource bundle class,
   *                     e.g. "com.torneno.common.xyzText".
   * @return The resource bundle for the specified basename in the current JVM default locale or <tt>null</tt>
   *         if no resource bundle is found.
   */
  public static ResourceBundle getBundle(final String basename) {
    return getBundle(basename, Locale.getDefault());
  }

  /**
   * Returns the specified resource bundle in the specified locale for the specified basename. As per the Resource
   * Bundle Spec, resource bundles follow a particular order for lookup.
   *
   * @param basename     The fully qualified name of the resource bundle class,
   *                     e.g. "com.torneno.common.xyzText".
   * @param targetLocale The locale to use for the resource bundle.
   * @return The resource bundle for the specified basename in the specified locale or <tt>null</tt>
   *         if no resource bundle is found
   */
  public static ResourceBundle getBundle(final String basename, final Locale targetLocale) {
	// ClassLoaderUtils' loader is tried first, then the loader that loaded BundleUtils. The result
	// is null only when both fail.
	ResourceBundle bundle = getBundle(basename, targetLocale, ClassLoaderUtils.getClassLoader());
    if (bundle == null) {
      // Let's try the default ClassLoader.
    	bundle = getBundle(basename, targetLocale, BundleUtils.class.getClassLoader());
    }
    return bundle;
  }

  public static ResourceBundle getBundle(final String basename, final Locale locale, final ClassLoader loader) {
    if (basename == null) {
      LOG.info("Unable to find bundle {} in locale {} due to null basename of bundle", (String) null, locale);
      return null;
    }
    // ResourceBundle.getBundle throws MissingResourceException when nothing matches and
    // NullPointerException for a null locale or loader. Both end here as a logged null.
    try {
      return ResourceBundle.getBundle(basename, locale, loader, AppianResourceBundleControl.INSTANCE);
    } catch (Exception e) {
      LOG.warn("Unable to find bundle {} in locale {}", basename, locale, e);
      return null;
    }
  }

  /**
   * Example: "/jsp/a/b.jsp" loses ".jsp" to give "/jsp/a/b", and slashes then become dots, giving
   * "text.jsp.jsp.a.b". The leading slash supplies the dot after "text.jsp". A path with no '.'
   * makes substring throw StringIndexOutOfBoundsException.
   */
  public static String getJspBundleName (final String resourcePath) {
    // remove the suffix type from the resourcePath
    final String s = resourcePath.substring(0, resourcePath.lastIndexOf("."));
    return "text.jsp" + s.replace('/', '.');
  }

  public static String getBundleName (final Class<?> clazz) {
    // Example: class com.x.Foo maps to bundle "text.java.com.x.Foo".
    return BUNDLE_PATH_PREFIX + clazz.getName();
  }

  /**
   * Returns the specified resource bundle in the specified locale for the specified resourcePath.
   * As per the Resource Bundle Spec, resource bundles follow a particular order for lookup.
   *
   * @param resourcePath The resource path the resource bundle is associated with,
   *                     e.g. "/jsp/plugins/task/taskReportLinksColumn.jsp" looks up resource bundle
   *                     with name "text.jsp.jsp.plugins.task.taskReportLinksColumn" .
   *
   * @param targetLocale The locale to use for the resource bundle.
   * @return The resource bundle for the specified resourcePath in the specified locale or <tt>null</tt>
   *         if no resource bundle is found
   */
  public static ResourceBundle getJspBundle(String resourcePath, Locale targetLocale) {
    final String jspBundlePath = getJspBundleName(resourcePath);
    return BundleUtils.getBundle(jspBundlePath, targetLocale);
  }

  /**
   * Helper method to get text from the specified resource bundle.
   *
   * @param b    A resource bundle containing text translated into locale-specific language.
   * @param key  The key whose value (i.e. locale-specific language text) is to be extracted.
   * @return The value of the key from the resource bundle.  If the bundle is <tt>null</tt> or the key does not
   *     exist in it, the key wrapped in question marks is returned.
   */
  public static String getText(final ResourceBundle b, final String key) {
    return getText(b, key, true);
  }
  
  public static String getText(final ResourceBundle b, final String key, final boolean logError) {
    // A null bundle returns the wrapped key without logging, even when logError is true.
    if (b == null) {
      return (MISSING_KEY_WRAPPER + key + MISSING_KEY_WRAPPER);
    }

    String result = null;
    try {
      // An absent key (MissingResourceException) or a non-string value (ClassCastException) lands
      // in the catch, e.g. missing key "title" returns "???title???".
      result = b.getString(key);
    } catch (Exception e) {
      if (logError) {
        LOG.info("Cannot retrieve the value for key \"" + key + "\" from bundle: name=" + b.getBaseBundleName() + " locale=" + b.getLocale());
      }
      // Append debugging characters (i.e. question marks), so that users
      // can identify untranslated text in the application.
      result = MISSING_KEY_WRAPPER + key + MISSING_KEY_WRAPPER;
    }
    return result;
  }


  /**
   * Extracts text from a resource bundle (a java class containing text in a target locale) and dynamically
   * inserts parameters into the value of the key using MessageFormat. MessageFormat formats a string of the form
   * "You owe {0} to {1} by {2}." where {0}, {1} and {2} are replaced by the respective parameters. This method
   * is a wrapper for the other getText method. It is more expensive to use than just
   * {@link #getText(java.util.ResourceBundle, String)} since it uses the java.text.MessageFormat object to do the
   * interpolation.
   *
   * @param b          A resource bundle containing text translated into locale-specific language.
   * @param key        The key whose value (i.e. locale-specific language text) is to be extracted.
   * @param parameters An array of values to be dynamically inserted into the resource bundle.
   * @return The value of the key from the resource bundle, interpolated with the parameters.  If the bundle is
   *     <tt>null</tt> or the key does not exist in it, the key wrapped in question marks is used as the text.
   */
  public static String getText(final ResourceBundle b, final String key, final Object[] parameters) {
    String textFromBundle = getText(b, key);
    // Without parameters the text is returned raw, so quotes and braces in it are not processed.
    // With parameters it goes through MessageFormat, where a single quote must be doubled to
    // appear.
    if (parameters == null || parameters.length == 0) {
      return textFromBundle;
    }

    // A wrapped missing key is formatted as well. An invalid pattern makes MessageFormat throw
    // IllegalArgumentException, which is not caught here. Numbers and dates use the JVM's default
    // format locale, not the bundle's locale.
    final MessageFormat mf = new MessageFormat(textFromBundle);
    return mf.format(parameters);
  }
  
  public static Integer retrieveInteger(final ResourceBundle bundle, final String key) {
    return retrieveInteger(bundle, key, null);
  }
  
  /**
   * Any failure returns defaultText, which may be null. This covers a missing key, non-numeric
   * text, surrounding spaces and a value outside int range.
   */
  public static Integer retrieveInteger(final ResourceBundle bundle, final String key, final Integer defaultText) {
    if (bundle == null) {
      LOG.info("Cannot retrieve the value for key \"" + key + "\" as integer from the bundle; null bundle.");
      return defaultText;
    }
    if (key == null) {
      LOG.info("Cannot retrieve the value for key as integer from the bundle; null key.");
      return defaultText;
    }
    
    try {
      return Integer.valueOf(bundle.getString(key));  
    } catch (Throwable t) {
      LOG.info("Cannot retrieve the value for key \"" + key + "\" as integer from the bundle.");
      return defaultText;
    }
  }
  
  public static Long retrieveLong(final ResourceBundle bundle, final String key) {
    return retrieveLong(bundle, key, null);
  }
  
  /**
   * Same rules as retrieveInteger, with long range.
   */
  public static Long retrieveLong(final ResourceBundle bundle, final String key, final Long defaultText) {
    if (bundle == null) {
      LOG.info("Cannot retrieve the value for key \"" + key + "\" as long from the bundle; null bundle.");
      return defaultText;
    }
    if (key == null) {
      LOG.info("Cannot retrieve the value for key as long from the bundle; null key.");
      return defaultText;
    }
    
    try {
      return Long.valueOf(bundle.getString(key));  
    } catch (Throwable t) {
      LOG.info("Cannot retrieve the value for key \"" + key + "\" as long from the bundle.");
      return defaultText;
    }
  }
  
  public static String retrieveString(final ResourceBundle bundle, final String key, final String defaultText) {
    if (bundle == null) {
      LOG.info("Cannot retrieve the value for key \"" + key + "\" as String from the bundle; null bundle.");
      return defaultText;
    }
    if (key == null) {
      LOG.info("Cannot retrieve the value for key as String from the bundle; null key.");
      return defaultText;
    }
    
    try {
      return bundle.getString(key);  
    } catch (Throwable t) {
      LOG.info("Cannot retrieve the value for key \"" + key + "\" as String from the bundle.");
      return defaultText;
    }
  }

  /**
   * Affects bundles loaded later through BundleUtils.getBundle. ControlBundleUtils and
   * getLazyResourceBundle do not use this control.
   */
  public static void setCacheBundles(boolean useBundleCacheParam) {
	BundleUtils.useBundleCache = useBundleCacheParam;
  }
  
  private static class AppianResourceBundleControl extends ResourceBundle.Control {
    public static final AppianResourceBundleControl INSTANCE = new AppianResourceBundleControl();
    
    @Override
	public long getTimeToLive
	(
	  String baseName, 
	  Locale locale
	) 
	{
      // TTL_DONT_CACHE keeps a loaded bundle out of the cache, so each lookup loads it again.
      if(BundleUtils.useBundleCache){
    	return super.getTimeToLive(baseName, locale);    	  
      } else{
    	return ResourceBundle.Control.TTL_DONT_CACHE;
      }
	}
  }
  
  public static Supplier<ResourceBundle> getLazyResourceBundle(final String basename, final Locale targetLocale,
          final ClassLoader classLoader) {
    return new LazyResourceBundle(basename, targetLocale, classLoader);
  }

  /**
   * Loads nothing until get(), and loads again on every get(). Unlike getBundle, it throws
   * MissingResourceException instead of returning null. It uses the default control, so
   * setCacheBundles has no effect on it.
   */
  private static class LazyResourceBundle implements Supplier<ResourceBundle> {
    private String basename;
    private Locale targetLocale;
    private ClassLoader classLoader;

    public LazyResourceBundle(final String basename, final Locale targetLocale, final ClassLoader classLoader) {
      this.basename = basename;
      this.targetLocale = targetLocale;
      this.classLoader = classLoader;
    }

    @Override
    public ResourceBundle get() {
      // A null loader falls back to the two-argument lookup.
      if (this.classLoader == null) {
        return ResourceBundle.getBundle(basename, targetLocale);
      } else {
        return ResourceBundle.getBundle(basename, targetLocale, classLoader);
      }
    }
  }
}
