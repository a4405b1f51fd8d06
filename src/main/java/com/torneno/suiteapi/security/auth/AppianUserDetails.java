package com.torneno.suiteapi.security.auth;

import static com.google.common.base.Preconditions.checkNotNull;

import com.torneno.ag.security.PasswordConfig;
import com.torneno.ag.security.PasswordHasher;
import com.torneno.ag.security.SaltCreator;
import com.torneno.common.collect.Collections3;
import com.torneno.common.config.ConfigObjectRepository;
import com.torneno.security.auth.GroupMembershipInfoProvider;
import com.torneno.security.auth.SecurityContext;
import com.torneno.security.auth.SecurityContextProvider;
import com.torneno.security.auth.SecurityContextProviderServiceContextImpl;
import com.torneno.security.authz.Role;
import com.torneno.security.authz.SystemRole;
import com.torneno.security.authz.persistence.RoleDao;
import com.torneno.security.authz.persistence.csv.RoleDaoCsvImpl;
import com.torneno.security.user.service.GroupService;
import com.torneno.security.user.service.GroupServiceImpl;
import com.torneno.security.user.service.UserService;
import com.torneno.security.user.service.UserServiceImpl;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.Preview;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.personalization.UserProfile;
import com.torneno.suiteapi.personalization.UserProfileService;
import com.torneno.type.refs.GroupRef;
import com.torneno.type.refs.UserRef;
import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * An implementation of the {@link UserDetails} interface and the {@link SecurityContext} interface that produces it's own GrantedAuthorities
 * from the User's roles within Appian.
 */
public class AppianUserDetails implements UserDetails, SecurityContext {
  private static final long serialVersionUID = 1L;

  /**
   * The anonymous user's role set is fixed and immutable; getRoles returns it without reading any
   * group membership.
   */
  private static final Set<String> ANONYMOUS_USER_ROLES = ImmutableSet.of(SystemRole.APP_USER.getName());

  private UserProfile up;
  private final String username;
  private final GroupMembershipInfoProvider groupMembershipInfoProvider;

  private PasswordStatus passwordStatus;

  /**
   * Holds the hashed key from hashAndSetScsKey, or whatever setScsKey was given; null until one of
   * them is called.
   */
  private char[] scsKey;

  /**
   * True if this AUD was authenticated by the Appian internal authentication provider.  Only then is the password the same as Appian's password.
   */
  private boolean authenticatedByAppianInternalProvider = false;

  /*
   * UserRef and GroupRefs are lazily generated on demand and cached for repeated usage.
   * If the group membership changes, the GroupRefs are recalculated on demand and cached.
   */
  private UserRef userRef;

  /**
   * Snapshot of the group UUIDs the cached refs were built from. Null until first use, and no set
   * equals null, so the first call always computes.
   */
  private volatile Set<String> memberGroupUuidsFromWhichRefsWereCalculated;
  private Set<GroupRef> memberGroupRefs;

  /**
   * Same snapshot scheme as the refs, kept separately so roles and refs are each recomputed only
   * when their own input changed.
   */
  private volatile Set<String> memberGroupUuidsFromWhichRolesWereCalculated;
  private Set<String> roleNames;

  /**
   * Creates an UserDetails object out of a user profile object and a password status.
   *
   * @param up        the user profile
   * @param passwordStatus   the status of the password (normal, about to expire, must be changed, or expired)
   * @param userRoles unused, roles are derived from group memberships
   * @deprecated see {@link #AppianUserDetails(UserProfile, GroupMembershipInfoProvider, PasswordStatus)}
   */
  @Deprecated
  public AppianUserDetails(
          UserProfile up,
          PasswordStatus passwordStatus,
          Set<String> userRoles) {

    ServiceContext sc = ServiceContextFactory.getServiceContext(up);
    this.up = checkNotNull(up);
    this.username = this.up.getUsername();
    // Roles come from group membership read through this profile's service context; userRoles is
    // never stored.
    this.groupMembershipInfoProvider = new GroupMembershipInfoProvider.GroupMembershipInfoProviderGmcImpl(sc);
    this.passwordStatus = checkNotNull(passwordStatus);
  }

  /**
   * Creates an UserDetails object out of a user profile, a {@link GroupMembershipInfoProvider} and a password status.
   *
   * @param up        the user profile
   * @param groupMembershipInfoProvider    the group membership info provider
   * @param passwordStatus the status of the password (normal, about to expire, must be changed, or expired)
   */
  @Preview
  public AppianUserDetails(
      UserProfile up,
      GroupMembershipInfoProvider groupMembershipInfoProvider,
      PasswordStatus passwordStatus) {

    this.up = checkNotNull(up);
    this.username = this.up.getUsername();
    this.groupMembershipInfoProvider = checkNotNull(groupMembershipInfoProvider);
    this.passwordStatus = checkNotNull(passwordStatus);
  }

  /**
   * Creates an UserDetails object out of a username and a {@link GroupMembershipInfoProvider}.
   * <p>
   * Calling {@link #getUserProfile()}, {@link #getUserRef()}, {@link #getMemberGroupUuids()}, and {@link #getRoles()} will incur an additional service
   * call to fetch the additional required information.
   * </p>
   *
   * @param username        the username
   * @param groupMembershipInfoProvider  the group membership info provider
   */
  @Preview
  public AppianUserDetails(
      String username,
      GroupMembershipInfoProvider groupMembershipInfoProvider) {

    // Only the name is known here; the profile, password status, user ref and roles are fetched on
    // first use.
    this.username = checkNotNull(username);
    this.groupMembershipInfoProvider = checkNotNull(groupMembershipInfoProvider);
  }

  /**
   *
   * @return the user profile, fetched with the administrator service context if this AUD was instantiated with a username
   */
  public UserProfile getUserProfile() {
    // Fetched once with the administrator context and kept; later calls reuse the cached profile.
    if (null == this.up) {
      ServiceContext adminSc = ServiceLocator.getAdministratorServiceContext();
      UserProfileService ups = ServiceLocator.getUserProfileService(adminSc);
      this.up = ups.getUser(this.username);
    }
    return this.up;
  }

  public PasswordStatus getPasswordStatus() {
    /*
     * Defer password status until it is requested
     */
    if (passwordStatus == null) {
      // May trigger the profile fetch above when this instance was built from a username only.
      UserProfile up = getUserProfile();
      passwordStatus = AppianUserDetailsService.calculatePasswordStatus(up);
    }
    return passwordStatus;
  }

  public void setPasswordStatus(PasswordStatus passwordStatus) {
    this.passwordStatus = checkNotNull(passwordStatus);
  }

  @Preview
  public char[] getScsKey() {
      return scsKey;
  }

  @Preview
  public void setScsKey(char[] scsKey) {
      this.scsKey = scsKey;
  }

  @Preview
  public void hashAndSetScsKey(char[] scsKeyPlainText) {
    PasswordConfig config = ConfigObjectRepository.getConfigObject(PasswordConfig.class);
    PasswordHasher hasher = config.createCurrentPasswordHasher();
    // The "scs" suffix keeps this salt apart from the plain password-change salt for the same
    // user, so the stored key is not the password hash.
    String salt = SaltCreator.getSaltForPasswordChange(username);
    byte[] bytes = hasher.hash(scsKeyPlainText, salt + "scs");
    this.scsKey = new String(bytes, Charsets.UTF_8).toCharArray();
  }

  @Override
  public String getUsername() {
    return this.username;
  }

  @Override
  public String getPassword() {
    // Null when the profile holds no password; otherwise the stored bytes decoded as UTF-8.
    return getUserProfile().getUserPassword() == null ? null
            : new String(getUserProfile().getUserPassword(), Charsets.UTF_8);
  }

  @Override
  public boolean isAccountNonExpired() {
    // Account and credential state always report usable; password expiry is tracked separately
    // through getPasswordStatus.
    return true;
  }

  @Override
  public boolean isAccountNonLocked() {
    return true;
  }

  @Override
  public boolean isCredentialsNonExpired() {
    return true;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public Collection<GrantedAuthority> getAuthorities() {
    Set<String> roles = getRoles();
    // One authority per role name, with the name used unchanged.
    List<GrantedAuthority> authorities = new ArrayList<>(roles.size());
    for (String role : roles) {
      authorities.add(new SimpleGrantedAuthority(role));
    }
    return authorities;
  }

  /**
   * This method allows setting the authorities directly,
   * provided mostly for backwards compatibility
   * as such it is ignored.
   * @deprecated don't call this method since authorities are derived from groups
   * @param authorities - unused
   */
  @Deprecated
  @SuppressWarnings("unused")
  public void setAuthorities(Collection<GrantedAuthority> authorities) {
    /* noop */
  }

  private static ServiceContext adminSc() {
    return ServiceLocator.getAdministratorServiceContext();
  }

  private static SecurityContextProvider adminScp() {
    return new SecurityContextProviderServiceContextImpl(adminSc());
  }

  @Override
  @Preview
  public String getName() {
    return getUsername();
  }

  @Override
  @Preview
  public UserRef getUserRef() {
    if (userRef == null) {
      cacheUserRef();
    }
    return userRef;
  }

  private synchronized void cacheUserRef() {
    // Checked again under the lock so callers that both saw null perform only one lookup.
    if (userRef == null) {
      UserService us = new UserServiceImpl(adminScp());
      userRef = us.getUserRef(getUsername());
    }
  }

  @Preview
  public Set<String> getMemberGroupUuids() {
    return groupMembershipInfoProvider.getMemberGroupUuids();
  }

  @Preview
  public Set<GroupRef> getMemberGroupRefs() {
    Set<String> memberGroupUuids = groupMembershipInfoProvider.getMemberGroupUuids();
    // Copied into a new HashSet so the stored snapshot compares by content and is not altered by
    // later changes to the provider's set; null counts as no groups.
    memberGroupUuids = memberGroupUuids != null ? Sets.newHashSet(memberGroupUuids) : Collections.<String>emptySet();

    /*
     * Only recalculate refs if the members obtained from the GMC changed
     */
    if (!memberGroupUuids.equals(memberGroupUuidsFromWhichRefsWereCalculated)) {
      cacheMemberGroupRefs();
    }
    return memberGroupRefs;
  }

  private synchronized void cacheMemberGroupRefs() {
    // Membership is read again under the lock so the stored snapshot is exactly the set the refs
    // were computed from.
    Set<String> memberGroupUuids = groupMembershipInfoProvider.getMemberGroupUuids();
    memberGroupUuids = memberGroupUuids != null ? Sets.newHashSet(memberGroupUuids) : Collections.<String>emptySet();
    if (!memberGroupUuids.equals(memberGroupUuidsFromWhichRefsWereCalculated)) {
      GroupService gs = new GroupServiceImpl(adminScp());
      memberGroupRefs = Collections.unmodifiableSet(gs.getGroupRefs(memberGroupUuids));
      memberGroupUuidsFromWhichRefsWereCalculated = memberGroupUuids;
    }
  }

  @Preview
  public Set<String> getRoles() {
    /* The anonymous user always gets just APP_USER, whatever groups it is a member of */
    if ("ANONYMOUS".equals(getUsername())) {
      return ANONYMOUS_USER_ROLES;
    }

    Set<String> memberGroupUuids = groupMembershipInfoProvider.getMemberGroupUuids();
    memberGroupUuids = memberGroupUuids != null ? Sets.newHashSet(memberGroupUuids) : Collections.<String>emptySet();

    /*
     * Only recalculate roles if the members obtained from the GMC changed
     */
    if (!memberGroupUuids.equals(memberGroupUuidsFromWhichRolesWereCalculated)) {
      cacheRolesNames();
    }
    return roleNames;
  }

  private synchronized void cacheRolesNames() {
    Set<String> memberGroupUuids = groupMembershipInfoProvider.getMemberGroupUuids();
    memberGroupUuids = memberGroupUuids != null ? Sets.newHashSet(memberGroupUuids) : Collections.<String>emptySet();
    if (!memberGroupUuids.equals(memberGroupUuidsFromWhichRolesWereCalculated)) {
      RoleDao roleDao = new RoleDaoCsvImpl();
      Set<Role> roles = roleDao.getRolesForGroupUuids(memberGroupUuids);

      // Only role names are kept, in an unmodifiable set.
      roleNames = Collections.unmodifiableSet(Collections3.transformIntoNewHashSet(roles, Role.selectName));
      memberGroupUuidsFromWhichRolesWereCalculated = memberGroupUuids;
    }
  }

  @Preview
  public boolean isSysAdmin() {
    // May fetch the profile if it has not been loaded yet.
    return UserProfile.USER_TYPE_SYS_ADMIN.equals(getUserProfile().getUserTypeId());
  }

  @Preview
  public String getGrantorName() {
    // No grantor information is available at this level
    return null;
  }

  @Preview
  public Set<String> getGrantorRoles() {
      // No grantor information is available at this level
      return null;
  }

  /**
   * Whether or not this is authenticated by the default, internal Appian authentication provider, i.e. we know for sure the stored password is the same
   * as our default hash scheme.
   *
   * @return true if the default internal authentication provider was invoked.
   *
   */
  @Preview
  public boolean isAuthenticatedByAppianInternalProvider() {
    return authenticatedByAppianInternalProvider;
  }

  /**
   * @param authenticatedByAppianInternalProvider true if the default internal authentication provider was invoked and authentication was successful
   */
  @Preview
  public void setAuthenticatedByAppianInternalProvider(boolean authenticatedByAppianInternalProvider) {
    this.authenticatedByAppianInternalProvider = authenticatedByAppianInternalProvider;
  }

  @Override
  public String toString() {
    return getUsername();
  }

  @Override
  public int hashCode() {
    // Hash and equality depend only on the username, so two instances for the same user are equal
    // whatever their roles, password status or key.
    final int prime = 31;
    int result = 1;
    String username = getUsername();
    result = prime * result + ((username == null) ? 0 : username.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof AppianUserDetails))
      return false;
    AppianUserDetails other = (AppianUserDetails) obj;
    String username = getUsername();
    String otherUsername = other.getUsername();
    if (username == null) {
      if (otherUsername != null)
        return false;
    } else if (!username.equals(otherUsername))
      return false;
    return true;
  }

}
