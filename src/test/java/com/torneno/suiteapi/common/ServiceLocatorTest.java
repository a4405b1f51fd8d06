/*
 * Exercises ServiceLocator as a whole: its static getters, per-context caching of services, lookup
 * by service name, release of services, the engine connections and their servers, and reloading of
 * connection and service settings. JUnit builds a new instance of the class for each test method,
 * so each test gets its own ServiceContext for jdoe. The settings test replaces the live
 * configuration and restores it in a finally block, so later tests again see the engine and
 * execution connections.
 */
package com.torneno.suiteapi.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.kougar.driver.exceptions.KougarException;
import com.torneno.kougar.mapper.ServerInfo;
import com.torneno.kougar.standin.PersonalizationGroupServiceStandIn;
import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.services.ReleasableService;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.services.exceptions.ServiceException;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.type.TypeService;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ServiceLocatorTest {

  private final ServiceContext sc = ServiceContextFactory.getServiceContext("jdoe");

  @Test
  public void everyGetterHandsOutItsServiceFromTheSettings() throws Exception {
    int getters = 0;
    // Scans every public method, inherited ones included, and keeps those that are static, start
    // with get and take exactly one ServiceContext. Each one is invoked, and its result must be an
    // instance of its declared return type; the method name is the failure message.
    for (Method m : ServiceLocator.class.getMethods()) {
      if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("get")
        && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == ServiceContext.class) {
        Object service = m.invoke(null, sc);
        assertTrue(m.getName(), m.getReturnType().isInstance(service));
        getters++;
      }
    }
    // Pins the number of such getters, so adding or removing one on ServiceLocator means changing
    // 55 here.
    assertEquals(55, getters);
  }

  @Test
  public void callReachesTheEngineAsTheContextUserAndComesBackConverted() throws Exception {
    // Registers jdoe with user type 1 and group 7 with jdoe as a member, so the credentials must
    // carry exactly that identity, that type and a one-element group set.
    PersonalizationUserprofileServiceStandIn.addUser("jdoe", 1L);
    PersonalizationGroupServiceStandIn.addGroup(7L, "group-7", "jdoe");
    Credentials credentials = ServiceLocator.getGroupService(sc).getCachedCredentials();
    assertEquals("jdoe", credentials.getIdentity());
    assertEquals(1, credentials.getUserType());
    assertEquals(Collections.singleton(7L), credentials.getMemberGroups());
  }

  @Test
  public void contextKeepsOneInstanceOfSingletonServicesOnly() {
    // Within one context a GroupService is handed out once and then reused. A ContentService is
    // built anew on every call. A second context for the same user name gets its own GroupService.
    assertSame(ServiceLocator.getGroupService(sc), ServiceLocator.getGroupService(sc));
    assertNotSame(ServiceLocator.getContentService(sc), ServiceLocator.getContentService(sc));
    assertNotSame(ServiceLocator.getGroupService(sc),
      ServiceLocator.getGroupService(ServiceContextFactory.getServiceContext("jdoe")));
  }

  @Test
  public void servicesAsMapAndArray() {
    String[] names = {"type-service", "content-service"};
    Map<String, Object> map = ServiceLocator.getServicesAsMap(sc, names);
    assertTrue(map.get("type-service") instanceof TypeService);
    assertTrue(map.get("content-service") instanceof ContentService);
    Object[] array = ServiceLocator.getServicesAsArray(sc, names);
    assertTrue(array[0] instanceof TypeService);
    assertTrue(array[1] instanceof ContentService);
    try {
      ServiceLocator.getServicesAsArray(sc, new String[] {"type-service", "no-such-service"});
      fail();
    } catch (ServiceException expected) {
    }
  }

  @Test
  public void releasedServiceIsDroppedAndHasNoContext() {
    GroupService groupService = ServiceLocator.getGroupService(sc);
    // Releasing removes the instance from the context, so the next getter call builds a new one,
    // and the released instance throws ServiceException when used.
    ServiceLocator.releaseService((ReleasableService) groupService);
    assertNotSame(groupService, ServiceLocator.getGroupService(sc));
    try {
      groupService.getCachedCredentials();
      fail();
    } catch (ServiceException expected) {
    }
    // releaseServiceSafe accepts a service that no context holds and does not throw;
    // releaseService rejects the same case with ServiceException.
    ServiceLocator.releaseServiceSafe(new ReleasableService() { });
    try {
      ServiceLocator.releaseService(new ReleasableService() { });
      fail();
    } catch (ServiceException expected) {
    }
  }

  @Test
  public void connectionsAndTheirServers() throws Exception {
    assertArrayEquals(new String[] {"engine", "execution"}, ServiceLocator.getConnectionNames());
    ServiceLocator.waitForServer("engine");
    ServiceLocator.waitForServers();
    ServiceLocator.waitForExecutionServers();
    ServerInfo server = ServiceLocator.getServerInfo("engine")[0];
    assertEquals("localhost", server.getHostName());
    assertTrue(server.isActive());
    // Marking the first engine server inactive makes the engine call fail with KougarException.
    // reactivateServer in finally finds the server by connection, host and port and marks it
    // active again, so later tests can reach the engine.
    server.setActive(false);
    try {
      ServiceLocator.getTypeService(sc).getType(1L);
      fail();
    } catch (KougarException expected) {
    } finally {
      ServiceLocator.reactivateServer("engine", "localhost", server.getPort());
    }
    assertTrue(server.isActive());
  }

  @Test
  public void settingsCanBeAddedToAndReplacedAndReloaded() {
    try {
      // Replaces all connections with a single one named other, then adds a service bound to it.
      // Afterwards only other is listed, and type-service can no longer be handed out.
      ServiceLocator.recreateConnections("<connections><connection name='other' "
        + "server-class='com.torneno.kougar.standin.EngineStandIn'><server host='localhost' port='5999'/>"
        + "</connection></connections>");
      ServiceLocator.addServices("<services><service name='other-type-service' "
        + "interface='com.torneno.suiteapi.type.TypeService' connection='other'/></services>");
      assertArrayEquals(new String[] {"other"}, ServiceLocator.getConnectionNames());
      assertTrue(ServiceLocator.getService(sc, "other-type-service") instanceof TypeService);
      // The count of service names is 54 here and again after the reload below.
      assertEquals(54, ServiceLocator.getServiceNames().length);
      try {
        ServiceLocator.getTypeService(sc);
        fail();
      } catch (ServiceException expected) {
      }
      // Malformed XML must not throw, and it must leave the connections from the previous call in
      // place.
      ServiceLocator.recreateConnections("<connections");
      assertArrayEquals(new String[] {"other"}, ServiceLocator.getConnectionNames());
    } finally {
      // Reloads both configurations so the assertions below and later tests see the engine and
      // execution connections again.
      ServiceLocator.reloadConnectionManagerConfiguration();
      ServiceLocator.reloadServiceManagerConfiguration();
    }
    assertArrayEquals(new String[] {"engine", "execution"}, ServiceLocator.getConnectionNames());
    assertEquals(54, ServiceLocator.getServiceNames().length);
    assertFalse(ServiceLocator.getService(sc, "type-service") == null);
  }
}
