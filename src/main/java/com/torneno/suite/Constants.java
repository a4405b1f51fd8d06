package com.torneno.suite;

import com.torneno.suite.cfg.ConfigurationFactory;

/**
 * Values of the suite's settings that stay fixed while it runs.
 */
public final class Constants {

  /**
   * The root URL of the web tier that serves the pages of notification mail bodies, from the
   * setting conf.suite.MAIL_LINK_ROOT.
   */
  public static final String MAIL_LINK_ROOT =
      ConfigurationFactory.getConfiguration(SuiteConfiguration.class).getString("MAIL_LINK_ROOT", null);

  private Constants() {
  }
}
