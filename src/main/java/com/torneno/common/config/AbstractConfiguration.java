package com.torneno.common.config;

import com.torneno.util.ClassLoaderUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.SystemConfiguration;

/**
 * Settings of one area, read under a key prefix (e.g. "conf.jms" for "conf.jms.url") from the
 * properties file suite.properties on the class path, or from the file that the system property
 * suite.config names. A system property of the same full key overrides a single setting.
 */
public abstract class AbstractConfiguration {

  public static final String CONFIG_FILE_PROPERTY = "suite.config";
  public static final String CONFIG_RESOURCE = "suite.properties";

  private static final String AE_HOME_KEY = "ae.home";

  private final Configuration base;
  private final Configuration configuration;

  protected AbstractConfiguration(String prefix) {
    this.base = load();
    this.configuration = base.subset(prefix);
  }

  private static Configuration load() {
    final CompositeConfiguration composite = new CompositeConfiguration();
    composite.addConfiguration(new SystemConfiguration());
    final String file = System.getProperty(CONFIG_FILE_PROPERTY);
    try {
      if (file != null) {
        composite.addConfiguration(new PropertiesConfiguration(new File(file)));
      } else {
        final URL resource = ClassLoaderUtils.getClassLoader().getResource(CONFIG_RESOURCE);
        if (resource == null) {
          throw new IllegalStateException("Settings " + CONFIG_RESOURCE + " not found on the class path");
        }
        composite.addConfiguration(new PropertiesConfiguration(resource));
      }
    } catch (ConfigurationException e) {
      throw new IllegalStateException("Settings could not be read from " + (file != null ? file : CONFIG_RESOURCE), e);
    }
    return composite;
  }

  /**
   * The settings under this configuration's prefix, with keys relative to it.
   */
  public Configuration getConfiguration() {
    return configuration;
  }

  public String getString(String key, String defaultValue) {
    return configuration.getString(key, defaultValue);
  }

  public int getInt(String key, int defaultValue) {
    return configuration.getInt(key, defaultValue);
  }

  public Long getLong(String key, Long defaultValue) {
    return configuration.getLong(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return configuration.getBoolean(key, defaultValue);
  }

  /**
   * A comma-separated setting as a list of strings; defaultValue when the key is not set.
   */
  public List<String> getList(String key, List<String> defaultValue) {
    if (!configuration.containsKey(key)) {
      return defaultValue;
    }
    final List<String> values = new ArrayList<String>();
    for (Object value : configuration.getList(key)) {
      values.add(String.valueOf(value));
    }
    return values;
  }

  /**
   * The installation's home folder, from the setting ae.home (the working folder when unset).
   */
  protected File getAeHome() {
    return new File(base.getString(AE_HOME_KEY, "."));
  }
}
