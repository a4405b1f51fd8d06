/*
 * Tests WebServiceContextFactory. It keeps one WebServiceContext per HTTP session under the
 * attribute "service-context" and builds it from the identity stored under "upfs". On each lookup
 * it refreshes the context's locale, time zone, calendar and attributes from the session
 * attributes. The session and the request are JDK proxies: the session keeps its attributes in the
 * test's map and answers a few fixed methods, and the request returns the session from every
 * method.
 */
package com.torneno.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torneno.i18n.I18nConstants;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Test;

public class WebServiceContextFactoryTest {

  private final Map<String, Object> attributes = new HashMap<String, Object>();
  private HttpSession session;
  private HttpServletRequest request;

  /**
   * A session that keeps its attributes in a map, and a request that hands it out.
   */
  @Before
  public void setUp() {
    // The five methods named below are served, and any other session method throws, so an
    // unexpected call by the factory fails the test.
    session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpSession.class},
      (proxy, method, args) -> {
        switch (method.getName()) {
          case "getAttribute":
            return attributes.get(args[0]);
          case "setAttribute":
            attributes.put((String) args[0], args[1]);
            return null;
          case "getMaxInactiveInterval":
            return 1800;
          case "getCreationTime":
          case "getLastAccessedTime":
            return 0L;
          default:
            throw new UnsupportedOperationException(method.getName());
        }
      });
    // Every request method returns the session, which covers getSession with or without its
    // boolean argument.
    request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {HttpServletRequest.class}, (proxy, method, args) -> session);
  }

  @Test
  public void oneContextPerSessionRefreshedFromTheSession() {
    attributes.put("upfs", new SimpleASLIdentity("jane"));
    attributes.put(I18nConstants.LOCALE, "fr_FR");
    attributes.put(I18nConstants.USER_PREFERRED_TIMEZONE, "Europe/Paris");
    attributes.put("currentEnabledCalendarID", "gregorian");
    attributes.put("datePickerPattern", "dd/MM/yyyy");

    // The first lookup reads the identity and the i18n values from the session attributes and
    // stores the new context under "service-context".
    ServiceContext sc = WebServiceContextFactory.getServiceContext(request);
    assertEquals("jane", sc.getIdentity().getIdentity());
    assertSame(session, ((WebServiceContext) sc).getSession());
    assertSame(sc, attributes.get("service-context"));
    assertEquals(new Locale("fr", "FR"), sc.getLocale());
    assertEquals(TimeZone.getTimeZone("Europe/Paris"), sc.getTimeZone());
    assertEquals("gregorian", sc.getCalendarID());
    assertEquals("dd/MM/yyyy", sc.getAttribute("datePickerPattern"));

    // The second lookup returns the stored context and re-reads it: the locale becomes de_DE, the
    // removed time zone leaves Paris in place, and the removed date pattern disappears from the
    // context.
    attributes.put(I18nConstants.LOCALE, "de_DE");
    attributes.remove(I18nConstants.USER_PREFERRED_TIMEZONE);
    attributes.remove("datePickerPattern");
    assertSame(sc, WebServiceContextFactory.getServiceContext(session));
    assertEquals(new Locale("de", "DE"), sc.getLocale());
    assertEquals(TimeZone.getTimeZone("Europe/Paris"), sc.getTimeZone());
    assertNull(sc.getAttribute("datePickerPattern"));
  }

  @Test
  public void aSessionWithoutIdentityGivesNoContext() {
    // Without a "upfs" identity in the session the factory returns null.
    assertNull(WebServiceContextFactory.getServiceContext(request));
  }

  @Test
  public void anotherIdentityReplacesTheSessionContext() {
    ServiceContext jane = WebServiceContextFactory.getServiceContext(request, new SimpleASLIdentity("jane"));

    // A different user replaces the stored context with a new one whose grantor is jane. Asking
    // again for bob with another grantor returns that context unchanged, and jane stays the
    // grantor.
    ServiceContext bob = WebServiceContextFactory.getServiceContext(request, "bob", "jane");
    assertNotSame(jane, bob);
    assertEquals("bob", bob.getIdentity().getIdentity());
    assertEquals("jane", ((WebServiceContext) bob).getGrantorName());
    assertSame(bob, attributes.get("service-context"));

    assertSame(bob, WebServiceContextFactory.getServiceContext(request, "bob", "alice"));
    assertEquals("jane", ((WebServiceContext) bob).getGrantorName());
  }
}
