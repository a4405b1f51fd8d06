// Stand-in for the engine's globalization service (a host), for tests and the example only.
package com.torneno.kougar.standin;

import java.util.ArrayList;

/**
 * Stands in for the engine's globalization service ("globalization-service"): keeps the site's
 * locale, time zone and calendar settings in memory as the engine data they were saved as. A site
 * starts with none.
 */
public class GlobalizationServiceStandIn {

  static volatile Object siteLocaleSettings = new ArrayList<Object[]>();
  static volatile Object siteTimeZoneSettings = new ArrayList<Object[]>();
  static volatile Object siteCalendarSettings = new ArrayList<Object[]>();

  /**
   * Forgets all settings.
   */
  public static void clear() {
    siteLocaleSettings = new ArrayList<Object[]>();
    siteTimeZoneSettings = new ArrayList<Object[]>();
    siteCalendarSettings = new ArrayList<Object[]>();
  }

  public Object getSiteLocaleSettings() {
    return siteLocaleSettings;
  }

  public void setSiteLocaleSettings(Object settings) {
    siteLocaleSettings = settings;
  }

  public Object getSiteTimeZoneSettings() {
    return siteTimeZoneSettings;
  }

  public void setSiteTimeZoneSettings(Object settings) {
    siteTimeZoneSettings = settings;
  }

  public Object getSiteCalendarSettings() {
    return siteCalendarSettings;
  }

  public void setSiteCalendarSettings(Object settings) {
    siteCalendarSettings = settings;
  }
}
