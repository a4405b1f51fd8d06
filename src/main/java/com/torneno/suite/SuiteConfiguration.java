package com.torneno.suite;

import com.torneno.common.config.AbstractConfiguration;
import com.torneno.util.ClassLoaderUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * The suite's own settings, under "conf.suite".
 */
public class SuiteConfiguration extends AbstractConfiguration {

  public SuiteConfiguration() {
    super("conf.suite");
  }

  /**
   * The XML of the engine connections, read from the class path resource that the setting
   * kougar-config names.
   */
  public String getKougarConfig() {
    return readResource(getString("kougar-config", null));
  }

  /**
   * The XML of the service definitions, read from the class path resource that the setting
   * service-config names.
   */
  public String getServiceConfig() {
    return readResource(getString("service-config", null));
  }

  public boolean isProcessOff() {
    return getBoolean("PROCESS_OFF", false);
  }

  /**
   * The id of the only group whose members may use the process services; null for no restriction.
   */
  public Long getRestrictProcessToGroup() {
    return getLong("RESTRICT_PROCESS_TO_GROUP", null);
  }

  /**
   * The public root of the suite's links, e.g. http://localhost:8080/suite.
   */
  public URL getPublicSchemeLinkRoot() {
    final String root = getString("public-link-root", null);
    try {
      return new URL(root);
    } catch (MalformedURLException e) {
      throw new IllegalStateException("Invalid conf.suite.public-link-root: " + root, e);
    }
  }

  /**
   * The link root followed by the static resource prefix, e.g. http://localhost:8080/suite/static.
   */
  public String getAbsoluteStaticResourcePrefix() {
    return getPublicSchemeLinkRoot() + getString("static-resource-prefix", "");
  }

  private static String readResource(String name) {
    if (name == null) {
      throw new IllegalStateException("Settings resource not named");
    }
    final InputStream in = ClassLoaderUtils.getClassLoader().getResourceAsStream(name);
    if (in == null) {
      throw new IllegalStateException("Settings resource " + name + " not found on the class path");
    }
    try {
      return IOUtils.toString(in, "UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException("Settings resource " + name + " could not be read", e);
    } finally {
      IOUtils.closeQuietly(in);
    }
  }
}
