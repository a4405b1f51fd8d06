package com.torneno.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torneno.kougar.driver.ConnectionConfiguration;
import com.torneno.kougar.driver.KougarConnection;
import com.torneno.kougar.mapper.ServerInfo;
import com.torneno.kougar.standin.EngineStandIn;
import com.torneno.kougar.standin.PersonalizationGroupServiceStandIn;
import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.suiteapi.common.Credentials;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.personalization.UserProfile;
import com.torneno.suiteapi.security.auth.AppianUserDetails;
import com.torneno.suiteapi.security.auth.PasswordStatus;
import com.torneno.type.refs.GroupRef;
import com.torneno.type.refs.UserRef;
import com.google.common.collect.ImmutableSet;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

public class AbstractServiceContextTest {

  private static final String ALL_USERS = "SYSTEM_GROUP_ALL_USERS";
  private static final String ADMINISTRATORS = "SYSTEM_GROUP_ADMINISTRATORS";
  private static final String ADMIN = ServiceContextFactory.ADMIN_USERNAME;

  @Before
  public void setUp() {
    PersonalizationUserprofileServiceStandIn.clear();
    PersonalizationGroupServiceStandIn.clear();
    PersonalizationUserprofileServiceStandIn.addUser("jane", UserProfile.USER_TYPE_BASIC);
    PersonalizationUserprofileServiceStandIn.addUser(ADMIN, UserProfile.USER_TYPE_SYS_ADMIN);
    PersonalizationUserprofileServiceStandIn.addUser(ServiceLocator.ANONYMOUS_USERNAME, UserProfile.USER_TYPE_BASIC);
    PersonalizationGroupServiceStandIn.addGroup(1L, ALL_USERS, "jane", ADMIN);
    // The anonymous user sits in the administrators group here, yet its context still holds only
    // APP_USER.
    PersonalizationGroupServiceStandIn.addGroup(2L, ADMINISTRATORS, ADMIN, ServiceLocator.ANONYMOUS_USERNAME);
    PersonalizationGroupServiceStandIn.addGroup(3L, "team", "jane");
  }

  @After
  public void tearDown() {
    // Without this, a principal set by authenticate would stay on the thread and change the roles
    // in later tests.
    SecurityContextHolder.clearContext();
  }

  @Test
  public void securityViewOfAUserComesFromItsGroups() {
    AbstractServiceContext sc = (AbstractServiceContext) ServiceContextFactory.getServiceContext("jane");

    assertEquals(new UserRef("jane"), sc.getUserRef());
    // Uuids and refs come from groups 1 and 3, the two that list jane, and a context that is not
    // escalated has null grantor roles.
    assertEquals(ImmutableSet.of(ALL_USERS, "team"), sc.getMemberGroupUuids());
    assertEquals(ImmutableSet.of(new GroupRef(ALL_USERS), new GroupRef("team")), sc.getMemberGroupRefs());
    assertEquals(ImmutableSet.of("APP_USER"), sc.getRoles());
    assertFalse(sc.isSysAdmin());
    assertNull(sc.getGrantorRoles());
  }

  @Test
  public void administratorIsSysAdminAndEscalatedContextsSeeTheGrantorRoles() {
    AbstractServiceContext admin = (AbstractServiceContext) ServiceLocator.getAdministratorServiceContext();
    assertTrue(admin.isSysAdmin());
    assertEquals(ImmutableSet.of("APP_USER", "SYS_ADMIN"), admin.getRoles());

    // The escalated context reports jane's roles as its own and the administrator's roles,
    // including SYS_ADMIN, as grantor roles.
    EscalatedServiceContext esc = ServiceContextFactory.createEscalatedServiceContext("jane", ADMIN);
    assertEquals(ImmutableSet.of("APP_USER"), esc.getRoles());
    assertEquals(ImmutableSet.of("APP_USER", "SYS_ADMIN"), esc.getGrantorRoles());
  }

  @Test
  public void theAnonymousUserHoldsOnlyTheAppUserRole() {
    assertEquals(ImmutableSet.of("APP_USER"),
      ((AbstractServiceContext) ServiceLocator.getAnonymousServiceContext()).getRoles());
  }

  @Test
  public void theSpringPrincipalIsUsedOnlyForItsOwnUser() {
    AbstractServiceContext sc = (AbstractServiceContext) ServiceContextFactory.getServiceContext("jane");

    // The principal is jane and belongs to the administrators group, so jane gains SYS_ADMIN; a
    // principal for bob is ignored and jane keeps only APP_USER.
    authenticate("jane");
    assertEquals(ImmutableSet.of("APP_USER", "SYS_ADMIN"), sc.getRoles());

    authenticate("bob");
    assertEquals(ImmutableSet.of("APP_USER"), sc.getRoles());
  }

  @Test
  public void engineCredentialsAreTheUserNameUnlessTheConnectionSendsFullCredentials() throws Exception {
    AbstractServiceContext sc = (AbstractServiceContext) ServiceContextFactory.getServiceContext("jane");

    // A connection that does not send credentials gets only the user name. The same object comes
    // back for a second connection with that setting, so the context keeps it.
    KougarCredentials byName = sc.getKougarCredentials(connection(false));
    assertTrue(byName instanceof SimpleKougarCredentials);
    assertEquals("jane", byName.getIdentity());
    assertSame(byName, sc.getKougarCredentials(connection(false)));

    // With full credentials the engine also receives the user type and the ids of jane's groups, 1
    // and 3.
    Credentials full = (Credentials) sc.getKougarCredentials(connection(true));
    assertEquals("jane", full.getIdentity());
    assertEquals(UserProfile.USER_TYPE_BASIC.intValue(), full.getUserType());
    assertEquals(ImmutableSet.of(1L, 3L), full.getMemberGroups());
  }

  @Test
  public void nullValuesRemoveAttributesAndServicesAndANewProviderDropsTheServices() {
    AbstractServiceContext sc = (AbstractServiceContext) ServiceContextFactory.getServiceContext("jane");
    Object service = new Object();
    sc.setAttribute("key", "value");
    sc.addService("some-service", service);
    assertEquals("value", sc.getAttribute("key"));
    assertSame(service, sc.getService("some-service"));

    // A null value removes the entry instead of storing null.
    sc.setAttribute("key", null);
    sc.addService("some-service", null);
    assertNull(sc.getAttribute("key"));
    assertNull(sc.getService("some-service"));

    sc.addService("some-service", service);
    // Setting an authorization provider, even the current one, discards the services added before
    // it.
    sc.setAuthorizationProvider(sc.getAuthorizationProvider());
    assertNull(sc.getService("some-service"));
  }

  private static KougarConnection connection(boolean sendCredentials) {
    return new KougarConnection(new ConnectionConfiguration("test", EngineStandIn.class.getName(), sendCredentials,
      Collections.<ServerInfo>emptyList()));
  }

  /**
   * Puts a principal for the user, member of the administrators group only, in Spring's context.
   */
  private static void authenticate(String username) {
    UserProfile up = new UserProfile();
    up.setUsername(username);
    up.setUserTypeId(UserProfile.USER_TYPE_BASIC);
    // The group lookup yields only the administrators group, and the token takes its authorities
    // from the principal.
    AppianUserDetails principal = new AppianUserDetails(up, () -> Collections.singleton(ADMINISTRATORS),
      PasswordStatus.NORMAL);
    SecurityContextHolder.getContext().setAuthentication(
      new UsernamePasswordAuthenticationToken(principal, null, principal.getAuthorities()));
  }
}
