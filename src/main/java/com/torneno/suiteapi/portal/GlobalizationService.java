package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

/**
 * This service manages the globalization settings of varios elements within the platform.
 */
public interface GlobalizationService extends ContextSensitiveService {

  /**
   * As in AdministrationService, each flag is matched by name to a method of this interface.
   * Getters are false and setters true.
   */
  static final boolean getSiteLocaleSettings$UPDATES = false;
  static final boolean setSiteLocaleSettings$UPDATES = true;
  static final boolean getSiteTimeZoneSettings$UPDATES = false;
  static final boolean setSiteTimeZoneSettings$UPDATES = true;
  /**
   * The calendar pair is listed setter first, unlike the others. Only the names and values matter,
   * not the order.
   */
  static final boolean setSiteCalendarSettings$UPDATES = true;
  static final boolean getSiteCalendarSettings$UPDATES = false;
  /**
   * setTimeZone is an update. It takes BackendTimeZoneSimple, so a BackendTimeZone is accepted too
   * as a subclass.
   */
  static final boolean setTimeZone$UPDATES = true;
  
  /**
   * Retrieves the current locale settings of the deployment.
   * 
   * @return The current locale settings
   */
  SiteLocaleSettings getSiteLocaleSettings();

  /**
   * Saves the locale settings of the site.
   * 
   * @param siteLocalSettings Site locale settings for this deployment of Appian
   * 
   * @throws PrivilegeException This method can only be executed by a System Administrator.
   */
  void setSiteLocaleSettings(SiteLocaleSettings siteLocalSettings) throws PrivilegeException;

  /**
   * Retrieves the current time zone settings of the deployment.
   * 
   * @return The current time zone settings
   */
  public SiteTimeZoneSettings getSiteTimeZoneSettings();

  /**
   * Sets the current time zone settings of the deployment.
   * 
   * @param siteTimeZoneSettings The new time zone settings
   */
  public void setSiteTimeZoneSettings(SiteTimeZoneSettings siteTimeZoneSettings);

  /**
   * Sets the current calendar settings of the deployment.
   * 
   * @param siteCalendarSettings The new calendar settings
   */
  public void setSiteCalendarSettings(SiteCalendarSettings siteCalendarSettings);

  /**
   * Retrieves the current calendar settings of the deployment.
   * 
   * @return The current calendar settings
   */
  public SiteCalendarSettings getSiteCalendarSettings();

  /**
   * Sets the user's time zone settings.
   * 
   * @param timeZone The time zone which will be set for the user
   */
  void setTimeZone(BackendTimeZoneSimple timeZone);
}
