/*
 * Tests CalendarElement: its start and length in minutes are formatted as times for the locale and
 * calendar found in the HTTP session, and those strings parse back to an equal element. The
 * session is a dynamic proxy that answers only getAttribute, from a map.
 */
package com.torneno.suiteapi.process.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torneno.i18n.I18nConstants;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.junit.Test;

public class CalendarElementTest {

  /** A session holding only the user's locale and calendar system. */
  private static HttpSession session(Locale locale, String calendarId) {
    final Map<String, Object> attributes = new HashMap<String, Object>();
    attributes.put(I18nConstants.LOCALE, locale);
    attributes.put("currentEnabledCalendarID", calendarId);
    return (HttpSession) Proxy.newProxyInstance(CalendarElementTest.class.getClassLoader(),
      new Class[] {HttpSession.class}, (proxy, method, args) -> {
        if ("getAttribute".equals(method.getName())) {
          return attributes.get(args[0]);
        }
        // Any other session call throws, so a test breaks if the code reads the session in another
        // way.
        throw new UnsupportedOperationException(method.getName());
      });
  }

  @Test
  public void formatsAndParsesBack() throws Exception {
    // Start 570 and length 75, in minutes, give 9:30 to 10:45.
    CalendarElement element = new CalendarElement(570, 75);
    String[] startEnd = element.startEndToString(session(Locale.US, "gregorian"));
    assertTrue(startEnd[0], startEnd[0].startsWith("9:30"));
    assertTrue(startEnd[1], startEnd[1].startsWith("10:45"));
    assertEquals(element, CalendarElement.stringToCalendarElement(startEnd[0], startEnd[1], Locale.US, "gregorian"));

    CalendarElement evening = new CalendarElement(1080, 300);
    String[] german = evening.startEndToString(session(Locale.GERMANY, "gregorian"));
    // 1080 minutes is 18:00, and adding 300 gives 23:00, in 24-hour form for Germany.
    assertArrayEquals(new String[] {"18:00", "23:00"}, german);
    assertEquals(evening, CalendarElement.stringToCalendarElement(german[0], german[1], Locale.GERMANY, "gregorian"));
  }

  @Test
  public void zeroElementIsBlank() throws Exception {
    // A default element formats as two empty strings, even with no calendar id in the session.
    assertArrayEquals(new String[] {"", ""}, new CalendarElement().startEndToString(session(Locale.US, null)));
    // An empty start string parses to the default element, whatever the end string.
    assertEquals(new CalendarElement(), CalendarElement.stringToCalendarElement("", "9:00 AM", Locale.US, null));
  }
}
