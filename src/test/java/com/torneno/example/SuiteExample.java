package com.torneno.example;

import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentConstants;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.content.Folder;
import com.torneno.suiteapi.personalization.UserProfile;
import com.torneno.suiteapi.process.calendar.CalendarElement;
import com.torneno.suiteapi.process.calendar.WorkingCalendar;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The example the README runs: a caller of the library on this machine. It starts the service
 * locator, makes a user's context with the locale, time zone and calendar that the user's
 * preferences and the site's settings give, stores a folder through the content service and
 * reads it back (over the engine connection that the settings name, answered here by the engine
 * stand-in of stubs/), and counts working minutes on a working calendar.
 */
public class SuiteExample {

  public static void main(String[] args) throws Exception {
    System.out.println("Services: " + ServiceLocator.getServiceNames().length + ", connections: "
      + Arrays.toString(ServiceLocator.getConnectionNames()));

    // The engine (here its stand-in) holds a user who prefers the Paris time zone.
    PersonalizationUserprofileServiceStandIn.addUser("jdoe", UserProfile.USER_TYPE_BASIC.longValue());
    PersonalizationUserprofileServiceStandIn.setPreferences("jdoe", null, "Europe/Paris", null);
    ServiceContext sc = ServiceContextFactory.populateServiceContextI18nSettings(
      ServiceContextFactory.getServiceContext("jdoe"));
    System.out.println("jdoe's locale " + sc.getLocale() + ", time zone " + sc.getTimeZone().getID()
      + ", calendar " + sc.getCalendarID());

    ContentService contentService = ServiceLocator.getContentService(sc);
    Folder folder = new Folder(ContentConstants.SUBTYPE_FOLDER_KNOWLEDGE);
    folder.setName("Example folder");
    Long id = contentService.create(folder, ContentConstants.VERSION_CURRENT);
    Content stored = contentService.getContent(id);
    System.out.println("Stored " + stored.getClass().getSimpleName() + " " + stored.getId() + ": " + stored.getName());

    CalendarElement[] none = new CalendarElement[0];
    CalendarElement[] nineToFive = {new CalendarElement(9 * 60, 8 * 60)};
    WorkingCalendar calendar = new WorkingCalendar();
    calendar.setDefaultDayOfWeek(new CalendarElement[][] {none, nineToFive, nineToFive, nineToFive, nineToFive,
      nineToFive, none});
    Calendar monday = Calendar.getInstance();
    monday.clear();
    monday.set(2024, Calendar.MARCH, 4, 10, 0);
    Calendar tuesday = (Calendar) monday.clone();
    tuesday.set(2024, Calendar.MARCH, 5, 12, 0);
    System.out.println("Working minutes from Monday 10:00 to Tuesday 12:00 on a 9-17 calendar: "
      + calendar.workingMinutesInRange(monday, tuesday));
  }
}
