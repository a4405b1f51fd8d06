package com.torneno.suiteapi.security.auth;

import com.torneno.security.auth.GroupMembershipInfoProvider;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suite.cfg.AdminSecurityConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.personalization.UserProfile;
import com.torneno.suiteapi.personalization.UserProfileService;

import java.util.Set;

import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * Appian-specific implementation of Spring {@link UserDetailsService} which is used to:
 * Map a user name to a {@link UserDetails} object (aka, AUD or Appian user details)
 * </p>
 * An {@link AppianUserDetailsService} reads a user profile from the system in order to
 * create an instance of {@link AppianUserDetails} that contains a user name, user password,
 * active status, and user authorities list (roles).
 * </p>
 */
public class AppianUserDetailsService implements UserDetailsService {

  /**
   * When false, every user gets NORMAL password status without consulting the security
   * configuration.
   */
  private final boolean applyPasswordManagement;

  public AppianUserDetailsService() {
    // Password management applies unless a caller opts out.
    this(true);
  }

  public AppianUserDetailsService(boolean applyPasswordManagement) {
    this.applyPasswordManagement = applyPasswordManagement;
  }

  /**
   *
   * @deprecated use {@link #isApplyPasswordManagement(String)} instead
   * @return true if password management should be evaluated
   */
  @Deprecated
  public boolean isApplyPasswordManagement() {
    return applyPasswordManagement;
  }

  /**
   *
   * @param username the username of the user being authenticated
   * @return true if password management should be evaluated for the given username
   */
  @Preview
  protected boolean isApplyPasswordManagement(String username) {
    // Subclasses can override this to decide per user; here every username gets the constructor's
    // flag.
    return applyPasswordManagement;
  }

  @Override
  public AppianUserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
    try {
      // An unknown user surfaces as InvalidUserException and is rethrown as the
      // UsernameNotFoundException Spring expects, with the username as message.
      ServiceContext sc = ServiceContextFactory.getServiceContext(username);
      UserProfileService ups = ServiceLocator.getUserProfileService(sc);
      UserProfile user = ups.getUser(username);

      return getUserDetails(user);
    } catch (InvalidUserException e) {
      throw new UsernameNotFoundException(username, e);
    }
  }

  @Preview
  public AppianUserDetails getUserDetails(UserProfile user) {
    ServiceContext sc = ServiceContextFactory.getServiceContext(user);
    GroupMembershipInfoProvider gmip = new GroupMembershipInfoProvider.GroupMembershipInfoProviderGmcImpl(sc);
    String username = user.getUsername();

    // Status is computed eagerly here, unlike getUserDetailsLazy.
    PasswordStatus pwStatus = isApplyPasswordManagement(username) ? calculatePasswordStatus(user) : PasswordStatus.NORMAL;

    return new AppianUserDetails(user, gmip, pwStatus);
  }

  @Preview
  public AppianUserDetails getUserDetailsLazy(String username) {
    ServiceContext sc = ServiceContextFactory.getServiceContext(username);
    GroupMembershipInfoProvider gmip = new GroupMembershipInfoProvider.GroupMembershipInfoProviderGmcImpl(sc);
    AppianUserDetails ud = new AppianUserDetails(username, gmip);
    // When management applies, status stays unset and is computed on the first getPasswordStatus
    // call.
    if (!isApplyPasswordManagement(username)) {
      ud.setPasswordStatus(PasswordStatus.NORMAL);
    }

    return ud;
  }

  /*
   * The userRoles argument is ignored, since the roles of AppianUserDetails are derived from
   * the user's group memberships.
   */
  @Deprecated
  public AppianUserDetails getUserDetails(UserProfile user, Set<String> userRoles) {
    return getUserDetails(user);
  }

  /**
   * Calculates the password status of the given user, defaulting to NORMAL.
   *
   * @param user the user profile
   * @return the password status
   */
  @Preview
  public static PasswordStatus calculatePasswordStatus(UserProfile user) {
    AdminSecurityConfiguration securityConfig = ConfigurationFactory.getConfiguration(AdminSecurityConfiguration.class);

    PasswordStatus status
        = securityConfig.getPasswordStatus(user.isTemporaryPassword(), user.getPasswordModified());

    // A configuration that yields no status for this temporary flag and modification time is
    // treated as NORMAL.
    if (status == null) {
      return PasswordStatus.NORMAL;
    } else {
      return status;
    }
  }
}
