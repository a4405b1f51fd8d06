/*
 * Checks how the user details service builds user details from stored profiles and groups. It
 * covers eager and lazy loading, roles used as authorities, and when each password status applies.
 * The profile and group stores are static, so setUp clears them before every test and seeds the
 * admin, one basic user with a stored password, and that user's membership in the all-users group.
 */
package com.torneno.suiteapi.security.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torneno.kougar.standin.PersonalizationGroupServiceStandIn;
import com.torneno.kougar.standin.PersonalizationUserprofileServiceStandIn;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.personalization.UserProfile;
import com.torneno.type.refs.GroupRef;
import com.torneno.type.refs.UserRef;
import com.google.common.collect.ImmutableSet;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

public class AppianUserDetailsServiceTest {

  private static final String ALL_USERS = "SYSTEM_GROUP_ALL_USERS";
  private static final String ADMINISTRATORS = "SYSTEM_GROUP_ADMINISTRATORS";

  @Before
  public void setUp() {
    PersonalizationUserprofileServiceStandIn.clear();
    PersonalizationGroupServiceStandIn.clear();
    PersonalizationUserprofileServiceStandIn.addUser(ServiceContextFactory.ADMIN_USERNAME, UserProfile.USER_TYPE_SYS_ADMIN);
    // The password is stored as UTF-8 bytes and is expected to come back as the same text.
    PersonalizationUserprofileServiceStandIn.addUser("jane", UserProfile.USER_TYPE_BASIC)
      .put("userPassword", "stored-hash".getBytes(StandardCharsets.UTF_8));
    PersonalizationGroupServiceStandIn.addGroup(1L, ALL_USERS, "jane");
  }

  @Test
  public void loadUserByUsernameGivesTheUserWithItsRolesAsAuthorities() {
    AppianUserDetails ud = new AppianUserDetailsService().loadUserByUsername("jane");

    assertEquals("jane", ud.getUsername());
    assertEquals("stored-hash", ud.getPassword());
    // A basic user is expected to get exactly one authority, APP_USER.
    assertEquals(Collections.singletonList(new SimpleGrantedAuthority("APP_USER")), ud.getAuthorities());
    assertEquals(PasswordStatus.NORMAL, ud.getPasswordStatus());
    assertEquals(new UserRef("jane"), ud.getUserRef());
    assertFalse(ud.isSysAdmin());
  }

  @Test(expected = UsernameNotFoundException.class)
  public void anUnknownUserIsNotFound() {
    new AppianUserDetailsService().loadUserByUsername("nobody");
  }

  @Test
  public void lazyDetailsFetchTheProfileOnUseAndFollowGroupChanges() {
    // The lazy details read the profile and groups each time they are used, so the changes below
    // must show through this same object.
    AppianUserDetails ud = new AppianUserDetailsService().getUserDetailsLazy("jane");
    assertEquals(ImmutableSet.of("APP_USER"), ud.getRoles());
    assertEquals(ImmutableSet.of(new GroupRef(ALL_USERS)), ud.getMemberGroupRefs());

    PersonalizationGroupServiceStandIn.addGroup(2L, ADMINISTRATORS, "jane");
    // Adding the user again with the same name replaces the profile, now a system administrator
    // with a temporary password.
    PersonalizationUserprofileServiceStandIn.addUser("jane", UserProfile.USER_TYPE_SYS_ADMIN).put("temporaryPassword", true);

    assertEquals(ImmutableSet.of("APP_USER", "SYS_ADMIN"), ud.getRoles());
    assertEquals(ImmutableSet.of(new GroupRef(ALL_USERS), new GroupRef(ADMINISTRATORS)), ud.getMemberGroupRefs());
    assertTrue(ud.isSysAdmin());
    assertEquals(PasswordStatus.MUST_CHANGE, ud.getPasswordStatus());
  }

  @Test
  public void passwordStatusIsCalculatedOnlyUnderPasswordManagement() {
    UserProfile up = new UserProfile();
    up.setUsername("jane");
    up.setPasswordModified(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40)));
    // The password is 40 days old, but no expiration days are configured, so the status stays
    // NORMAL.
    assertEquals(PasswordStatus.NORMAL, AppianUserDetailsService.calculatePasswordStatus(up));

    up.setTemporaryPassword(true);
    assertEquals(PasswordStatus.MUST_CHANGE, AppianUserDetailsService.calculatePasswordStatus(up));
    assertEquals(PasswordStatus.MUST_CHANGE, new AppianUserDetailsService().getUserDetails(up).getPasswordStatus());
    // Passing false turns off the status calculation, so even a temporary password reports NORMAL.
    assertEquals(PasswordStatus.NORMAL, new AppianUserDetailsService(false).getUserDetails(up).getPasswordStatus());
    assertEquals(PasswordStatus.NORMAL, new AppianUserDetailsService(false).getUserDetailsLazy("jane").getPasswordStatus());

    up.setTemporaryPassword(false);
    System.setProperty("conf.security.password-expiration-days", "30");
    try {
      // With 30 expiration days, 40 days old is past the limit. 25 days old is expected to fall in
      // the warning window, and a password changed just now does not.
      assertEquals(PasswordStatus.EXPIRED, AppianUserDetailsService.calculatePasswordStatus(up));
      up.setPasswordModified(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(25)));
      assertEquals(PasswordStatus.ABOUT_TO_EXPIRE, AppianUserDetailsService.calculatePasswordStatus(up));
      up.setPasswordModified(new Date());
      assertEquals(PasswordStatus.NORMAL, AppianUserDetailsService.calculatePasswordStatus(up));
    } finally {
      // Cleared in finally so a failed assert cannot leave the setting on for later tests.
      System.clearProperty("conf.security.password-expiration-days");
    }
  }
}
