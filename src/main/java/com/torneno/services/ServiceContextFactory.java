/*
 * Static helpers that create user, administrator and escalated service contexts. They also fill a
 * context's locale, time zone and calendar from the user's preferences and the site settings.
 * populateServiceContextI18nSettings changes and returns the context it is given. It reads
 * preferences through the user profile service and site settings through the globalization
 * service, both under that same context.
 */
package com.torneno.services;

import com.torneno.ap2.LocaleConfig;
import com.torneno.common.I18nUtils;
import com.torneno.security.SecurityConstants;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.personalization.UserPreferences;
import com.torneno.suiteapi.personalization.UserProfileService;
import com.torneno.suiteapi.portal.GlobalizationService;
import com.torneno.suiteapi.portal.SiteCalendarSettings;
import com.torneno.suiteapi.portal.SiteLocaleSettings;
import com.torneno.suiteapi.portal.SiteTimeZoneSettings;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class ServiceContextFactory {

  public static final String ADMIN_USERNAME = SecurityConstants.ADMIN_USERNAME;

  public static User getAdministratorUser(){
    return getUser(ADMIN_USERNAME);
  }

  public static ServiceContext getAdministratorServiceContext(){
    return getServiceContext(getAdministratorUser());
  }

  /**
   * Only the username is set on the returned User; no profile lookup is made.
   */
  public static User getUser(final String userName_){
    User u = new User();
    u.setUsername(userName_);
    return u;
  }

  public static ServiceContext getServiceContext(ASLIdentity id){
    return new UserServiceContext(id);
  }

  public static ServiceContext getServiceContext(String username){
    return new UserServiceContext(username);
  }

  public static EscalatedServiceContext createEscalatedServiceContext(String username, String grantorUsername){
    return new EscalatedServiceContext(username, grantorUsername);
  }

  public static EscalatedServiceContext createEscalatedServiceContext(ServiceContext sc, String grantorUsername){
    return new EscalatedServiceContext(sc, grantorUsername);
  }

  private static void initializeI18Settings(){
    // Any exception from parsing is replaced by IllegalStateException, so callers see a single
    // failure type.
    try{
      LocaleConfig localeConfig = new LocaleConfig();
      // Locale xml is loaded from a string
      localeConfig.parse(IOUtils.toInputStream(LOCALE_CONFIG_XML));
    }
    catch(Exception e){
      throw new IllegalStateException("The primary locale/tz/calendar is not set. " +
          "Make sure that the app server is started at least once, so that the i18n settings are loaded into K.");
    }
  }

  public static ServiceContext populateServiceContextI18nSettings(final ServiceContext sc){
    UserProfileService ups = ServiceLocator.getUserProfileService(sc);
    UserPreferences prefs = ups.getUserPreferences();

    // Below we try and see if both serviceContext and user profile are already populated.
    // If so, there is no need to make calls to the globalization service for system level i18n settings.

    // Checking user locale
    Locale currentLocale = sc.getLocale();
    // Shortcut: when the context already holds a locale, time zone and calendar that are non-null
    // and each equal the user's preferences, it is returned unchanged without fetching site
    // settings. Any null or mismatch falls through to full resolution.
    if(currentLocale != null && currentLocale.equals(prefs.getLocale())){
      // Checking user timezone
      TimeZone currentTimeZone = sc.getTimeZone();
      if(currentTimeZone != null && currentTimeZone.equals(prefs.getTimeZone())){
        // Checking user calendar
        String currentCalendarId = sc.getCalendarID();
        if(currentCalendarId != null && currentCalendarId.equals(prefs.getCalendarID())){
          return sc;
        }
      }
    }

    //Get the site settings
    GlobalizationService gs = ServiceLocator.getGlobalizationService(sc);
    SiteLocaleSettings localeSettings = gs.getSiteLocaleSettings();
    SiteTimeZoneSettings tzSettings = gs.getSiteTimeZoneSettings();
    SiteCalendarSettings calSettings = gs.getSiteCalendarSettings();

    // If the Primary Locale or Primary Timezone or Primary Calendar is null, set the i18n setting for the platform.
    if(!(localeSettings.getPrimaryLocale() != null &&
        tzSettings.getPrimaryTimeZone() != null &&
        calSettings.getPrimaryCalendarID() != null)){
      // Runs when any of the three primary settings is missing, then re-reads all three from the
      // globalization service.
      initializeI18Settings();
      localeSettings = gs.getSiteLocaleSettings();
      tzSettings = gs.getSiteTimeZoneSettings();
      calSettings = gs.getSiteCalendarSettings();
    }

    // The user's locale wins only if the site does not force one locale, the user has one, and it
    // is enabled in the site's locale settings. Otherwise the primary locale is used.
    if(!localeSettings.isSitewideLocale() && prefs.getLocale() != null && I18nUtils.isLocaleEnabled(localeSettings, prefs.getLocale())){
      currentLocale = prefs.getLocale();
    }else{
      currentLocale = localeSettings.getPrimaryLocale();
    }
    sc.setLocale(currentLocale);

    TimeZone currentTimeZone;
    // Same rule without the enabled check: a sitewide time zone overrides any user time zone.
    if(!tzSettings.isSitewideTimeZone() && prefs.getTimeZone() != null){
      currentTimeZone = prefs.getTimeZone();
    }else{
      currentTimeZone = tzSettings.getPrimaryTimeZone();
    }
    sc.setTimeZone(currentTimeZone);

    String currentCalendarId;
    // A blank calendar ID such as "  " counts as unset, so the primary calendar is used.
    if(!calSettings.isSitewideCalendar() && !StringUtils.isBlank(prefs.getCalendarID())){
      currentCalendarId = prefs.getCalendarID();
    }else{
      currentCalendarId = calSettings.getPrimaryCalendarID();
    }
    sc.setCalendarID(currentCalendarId);

    return sc;
  }

  /**
   * Checks presence only, not whether the values match the user's preferences.
   */
  public static boolean areI18nSettingsPopulated(final ServiceContext sc){
    return sc.getLocale() != null && sc.getTimeZone() != null && sc.getCalendarID() != null;
  }

  private static final String LOCALE_CONFIG_XML = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>\r\n" + "<locales>\r\n" + "<locale-code>en_US</locale-code>\r\n" + "</locales>";
}
