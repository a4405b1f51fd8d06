package com.torneno.process.analytics2;

import com.torneno.common.config.AbstractConfiguration;

/**
 * Settings of process reports, under "conf.analytics2".
 */
public class AnalyticsConfiguration extends AbstractConfiguration {

  public AnalyticsConfiguration() {
    super("conf.analytics2");
  }

  /**
   * The most rows a report may have.
   */
  public int getMaxReportRows() {
    return getInt("maxReportRows", 10000);
  }
}
