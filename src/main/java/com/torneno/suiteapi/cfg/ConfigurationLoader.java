package com.torneno.suiteapi.cfg;

import com.torneno.common.config.AbstractConfiguration;
import com.torneno.common.config.ConfigObjectRepository;
import com.torneno.common.config.FileSystemResourceLoader;
import com.torneno.suiteapi.common.Preview;

import java.io.File;
import java.util.ServiceLoader;

public final class ConfigurationLoader {
  private static Configuration configuration;
  private static boolean initialized = false;

  static {
    // Every registered provider is iterated and each one overwrites the field, so the last
    // provider found wins. With none registered, getConfiguration returns null.
    ServiceLoader<Configuration> configurations = ServiceLoader.load(Configuration.class);
    for (Configuration c : configurations) {
      configuration = c;
    }
  }

  public static Configuration getConfiguration() {
    return configuration;
  }

  public static void initializeConfigurations() {
    String aeHomePath = new ConfigurationLoaderConfig().getAeHomeAbsolutePath();
    // For example, an aeHome of /opt/ae gives /opt/ae/ear/suite.ear/web.war on Unix.
    String webWarPath = aeHomePath + File.separator + "ear" + File.separator + "suite.ear" + File.separator + "web.war";
    ConfigObjectRepository.create(new String[]{"WEB-INF/config.xml", "WEB-INF/conf/config-*.xml"},
        new FileSystemResourceLoader(new File(webWarPath)), true);
    // This is set only after ConfigObjectRepository.create returns, so a load that throws leaves
    // isInitialized false.
    initialized = true;
  }

  private static class ConfigurationLoaderConfig extends AbstractConfiguration {
    public ConfigurationLoaderConfig() {
      super(ConfigurationLoader.class.getName());
    }

    public String getAeHomeAbsolutePath() {
      return super.getAeHome().getAbsolutePath();
    }
  }

  /**
   * This only applies to jar mode. This is needed to ensure that the configuration has been successfully initialized.
   * In non-jar mode, this is always false as the {@link ConfigurationLoader} is never initialized. It loads the
   * configuration singleton statically.
   */
  @Preview
  public static boolean isInitialized() {
    return initialized;
  }
}
