package com.torneno.ap2;

import com.torneno.i18n.I18nConstants;
import com.torneno.i18n.LocaleRepository;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.portal.GlobalizationService;
import com.torneno.suiteapi.portal.LocaleSetting;
import com.torneno.suiteapi.portal.SiteCalendarSettings;
import com.torneno.suiteapi.portal.SiteLocaleSettings;
import com.torneno.suiteapi.portal.SiteTimeZoneSettings;

import java.io.InputStream;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Reads the platform's locale configuration and gives the site its primary locale, time zone and
 * calendar where it has none yet.
 */
public class LocaleConfig {

  private static final Logger LOG = Logger.getLogger(LocaleConfig.class);

  static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("GMT");
  static final String DEFAULT_CALENDAR_ID = "gregorian";

  /**
   * Parses a locales document (a "locales" element holding one "locale-code" element for each
   * locale, the first being the primary one). A site without a primary locale gets the listed
   * locales enabled and the first as primary; one without a primary time zone gets GMT; one
   * without a primary calendar gets the Gregorian calendar.
   *
   * @throws Exception if the document cannot be read or the settings cannot be saved
   */
  public void parse(InputStream in) throws Exception {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    NodeList codes = doc.getDocumentElement().getElementsByTagName(I18nConstants.LOCALE_CODE);
    LocaleSetting[] localeSettings = new LocaleSetting[codes.getLength()];
    for (int i = 0; i < codes.getLength(); i++) {
      localeSettings[i] = new LocaleSetting();
      localeSettings[i].setLocale(LocaleRepository.getLocale(codes.item(i).getTextContent().trim()));
      localeSettings[i].setEnabled(true);
    }

    ServiceContext sc = ServiceLocator.getAdministratorServiceContext();
    GlobalizationService gs = ServiceLocator.getGlobalizationService(sc);

    SiteLocaleSettings siteLocaleSettings = gs.getSiteLocaleSettings();
    if (siteLocaleSettings.getPrimaryLocale() == null) {
      siteLocaleSettings.setLocaleSettings(localeSettings);
      siteLocaleSettings.setPrimaryLocale(localeSettings[0].getLocale());
      gs.setSiteLocaleSettings(siteLocaleSettings);
      LOG.info("Primary locale set to " + localeSettings[0].getLocale());
    }

    SiteTimeZoneSettings siteTimeZoneSettings = gs.getSiteTimeZoneSettings();
    if (siteTimeZoneSettings.getPrimaryTimeZone() == null) {
      siteTimeZoneSettings.setPrimaryTimeZone(DEFAULT_TIME_ZONE);
      gs.setSiteTimeZoneSettings(siteTimeZoneSettings);
      LOG.info("Primary time zone set to " + DEFAULT_TIME_ZONE.getID());
    }

    SiteCalendarSettings siteCalendarSettings = gs.getSiteCalendarSettings();
    if (siteCalendarSettings.getPrimaryCalendarID() == null) {
      siteCalendarSettings.setPrimaryCalendarID(DEFAULT_CALENDAR_ID);
      gs.setSiteCalendarSettings(siteCalendarSettings);
      LOG.info("Primary calendar set to " + DEFAULT_CALENDAR_ID);
    }
  }
}
