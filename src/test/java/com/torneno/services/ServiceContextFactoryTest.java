package com.torneno.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torneno.kougar.standin.GlobalizationServiceStandIn;
import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.personalization.UserProfile;
import com.torneno.suiteapi.portal.GlobalizationService;
import com.torneno.suiteapi.portal.LocaleSetting;
import com.torneno.suiteapi.portal.SiteCalendarSettings;
import com.torneno.suiteapi.portal.SiteLocaleSettings;
import com.torneno.suiteapi.portal.SiteTimeZoneSettings;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

public class ServiceContextFactoryTest {

  private static final Locale FRENCH = new Locale("fr", "FR");
  private static final TimeZone PARIS = TimeZone.getTimeZone("Europe/Paris");
  private static final TimeZone NEW_YORK = TimeZone.getTimeZone("America/New_York");

  @Before
  public void setUp() {
    PersonalizationUserprofileServiceStandIn.clear();
    GlobalizationServiceStandIn.clear();
    PersonalizationUserprofileServiceStandIn.addUser("jane", UserProfile.USER_TYPE_BASIC);
    PersonalizationUserprofileServiceStandIn.addUser(ServiceContextFactory.ADMIN_USERNAME, UserProfile.USER_TYPE_SYS_ADMIN);
  }

  @Test
  public void contextsForUserAdministratorAnonymousAndEscalatedUser() {
    assertEquals("jane", ServiceContextFactory.getServiceContext("jane").getIdentity().getIdentity());
    assertEquals(ServiceContextFactory.ADMIN_USERNAME,
      ServiceLocator.getAdministratorServiceContext().getIdentity().getIdentity());
    assertEquals(ServiceLocator.ANONYMOUS_USERNAME, ServiceLocator.getAnonymousServiceContext().getIdentity().getIdentity());
    assertEquals("bob", ServiceLocator.getUser("bob").getUsername());

    // The second argument names the grantor, which the escalated context reports through
    // getGrantorName.
    EscalatedServiceContext esc = ServiceContextFactory.createEscalatedServiceContext("jane", "bob");
    assertEquals("jane", esc.getIdentity().getIdentity());
    assertEquals("bob", esc.getGrantorName());
    // When the grantor is the user itself, no grantor name is recorded.
    assertNull(ServiceContextFactory.createEscalatedServiceContext("jane", "jane").getGrantorName());
  }

  @Test
  public void escalatedCopyKeepsIdentityAndI18nButNotAttributesOrServices() {
    ServiceContext sc = ServiceContextFactory.getServiceContext("jane");
    sc.setLocale(FRENCH);
    sc.setTimeZone(PARIS);
    sc.setCalendarID("gregorian");
    sc.setAttribute("datePickerPattern", "dd/MM/yyyy");
    sc.addService("some-service", new Object());

    // The escalated copy shares the identity object and copies locale, time zone and calendar, but
    // starts with no attributes and no services.
    EscalatedServiceContext esc = ServiceContextFactory.createEscalatedServiceContext(sc, "bob");
    assertSame(sc.getIdentity(), esc.getIdentity());
    assertEquals("bob", esc.getGrantorName());
    assertEquals(FRENCH, esc.getLocale());
    assertEquals(PARIS, esc.getTimeZone());
    assertEquals("gregorian", esc.getCalendarID());
    assertNull(esc.getAttribute("datePickerPattern"));
    assertNull(esc.getService("some-service"));
  }

  @Test
  public void populateTakesTheUserPreferencesThatTheSiteAllows() throws Exception {
    // Not sitewide and French enabled, so all three preferences can be taken.
    saveSiteSettings(false, true);
    PersonalizationUserprofileServiceStandIn.setPreferences("jane", "fr_FR", "Europe/Paris", "hijri");

    ServiceContext sc = ServiceContextFactory.getServiceContext("jane");
    // The flag is false on a fresh context; populate fills the given context in place, sets the
    // flag, and returns the same object.
    assertFalse(ServiceContextFactory.areI18nSettingsPopulated(sc));
    assertSame(sc, ServiceContextFactory.populateServiceContextI18nSettings(sc));

    assertEquals(FRENCH, sc.getLocale());
    assertEquals(PARIS, sc.getTimeZone());
    assertEquals("hijri", sc.getCalendarID());
    assertTrue(ServiceContextFactory.areI18nSettingsPopulated(sc));
  }

  @Test
  public void disabledLocalesEmptyZonesAndBlankCalendarsGiveTheSitePrimaries() throws Exception {
    // French is disabled, so fr_FR falls back to en_US, while the empty time zone and the blank
    // calendar " " fall back to New York and gregorian.
    saveSiteSettings(false, false);
    PersonalizationUserprofileServiceStandIn.setPreferences("jane", "fr_FR", "", " ");

    ServiceContext sc = ServiceContextFactory.populateServiceContextI18nSettings(ServiceContextFactory.getServiceContext("jane"));

    assertEquals(Locale.US, sc.getLocale());
    assertEquals(NEW_YORK, sc.getTimeZone());
    assertEquals("gregorian", sc.getCalendarID());
  }

  @Test
  public void sitewideSettingsOverrideThePreferences() throws Exception {
    // Sitewide settings win even though French is enabled and every preference is usable.
    saveSiteSettings(true, true);
    PersonalizationUserprofileServiceStandIn.setPreferences("jane", "fr_FR", "Europe/Paris", "hijri");

    ServiceContext sc = ServiceContextFactory.populateServiceContextI18nSettings(ServiceContextFactory.getServiceContext("jane"));

    assertEquals(Locale.US, sc.getLocale());
    assertEquals(NEW_YORK, sc.getTimeZone());
    assertEquals("gregorian", sc.getCalendarID());
  }

  @Test
  public void aSiteWithoutPrimariesGetsThePlatformDefaults() {
    ServiceContext sc = ServiceContextFactory.populateServiceContextI18nSettings(ServiceContextFactory.getServiceContext("jane"));

    assertEquals(Locale.US, sc.getLocale());
    assertEquals(TimeZone.getTimeZone("GMT"), sc.getTimeZone());
    assertEquals("gregorian", sc.getCalendarID());

    GlobalizationService gs = ServiceLocator.getGlobalizationService(ServiceLocator.getAdministratorServiceContext());
    assertEquals(Locale.US, gs.getSiteLocaleSettings().getPrimaryLocale());
    assertEquals(TimeZone.getTimeZone("GMT"), gs.getSiteTimeZoneSettings().getPrimaryTimeZone());
    assertEquals("gregorian", gs.getSiteCalendarSettings().getPrimaryCalendarID());
  }

  /**
   * Site: en_US (primary) and fr_FR (enabled as given), New York time, Gregorian calendar; all
   * sitewide or none.
   */
  private static void saveSiteSettings(boolean sitewide, boolean frenchEnabled) throws Exception {
    // The settings are saved with the administrator's context.
    GlobalizationService gs = ServiceLocator.getGlobalizationService(ServiceLocator.getAdministratorServiceContext());

    SiteLocaleSettings locales = new SiteLocaleSettings();
    // en_US is always enabled, and only French follows the flag.
    locales.setLocaleSettings(new LocaleSetting[] {localeSetting(Locale.US, true), localeSetting(FRENCH, frenchEnabled)});
    locales.setPrimaryLocale(Locale.US);
    locales.setSitewideLocale(sitewide);
    gs.setSiteLocaleSettings(locales);

    SiteTimeZoneSettings timeZones = new SiteTimeZoneSettings();
    timeZones.setPrimaryTimeZone(NEW_YORK);
    timeZones.setSitewideTimeZone(sitewide);
    gs.setSiteTimeZoneSettings(timeZones);

    SiteCalendarSettings calendars = new SiteCalendarSettings();
    calendars.setPrimaryCalendarID("gregorian");
    calendars.setSitewideCalendar(sitewide);
    gs.setSiteCalendarSettings(calendars);
  }

  private static LocaleSetting localeSetting(Locale locale, boolean enabled) {
    LocaleSetting setting = new LocaleSetting();
    setting.setLocale(locale);
    setting.setEnabled(enabled);
    return setting;
  }
}
