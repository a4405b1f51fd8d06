/*
 * Base service context; subclasses only supply the caller's identity. It holds per-context locale,
 * time zone and calendar, a service cache, free-form attributes, and the authorization provider
 * used to build method interceptors. User facts (roles, groups, user reference) are looked up on
 * every call. The lookup first uses the thread's Spring Security principal when its name matches,
 * and otherwise builds the facts from cached credentials fetched through the group service. An
 * optional grantor name marks an escalated context, and the grantor's roles are resolved the same
 * way.
 */
package com.torneno.services;

import com.torneno.kougar.driver.KougarConnection;
import com.torneno.security.auth.SecurityContext;
import com.torneno.security.auth.SecurityContextProviderServiceContextImpl;
import com.torneno.security.authz.ActionNameResolverImpl;
import com.torneno.security.authz.AppianAuthorizationProvider;
import com.torneno.security.authz.AuthorizationMethodInterceptor;
import com.torneno.security.authz.AuthorizationProvider;
import com.torneno.suiteapi.common.Credentials;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.personalization.UserProfile;
import com.torneno.suiteapi.security.auth.AppianUserDetails;
import com.torneno.suiteapi.security.auth.AppianUserDetailsService;
import com.torneno.type.refs.GroupRef;
import com.torneno.type.refs.UserRef;

import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public abstract class AbstractServiceContext
  implements KougarServiceContext, SecurityContext, AuthorizationInterceptorProvider {

  private final ConcurrentHashMap<String,Object> attributes = new ConcurrentHashMap<>();
  private final ConcurrentHashMap<String,Object> cache = new ConcurrentHashMap<>();

  private AuthorizationProvider authzProvider = new AppianAuthorizationProvider();

  private Locale locale;
  private TimeZone timeZone;
  private String calendarId;

  private String grantorName;

  private SimpleKougarCredentials simpleKougarCredentials;

  protected AbstractServiceContext(){
    super();
  }

  protected AbstractServiceContext(final String username, final String grantorUsername){
    super();
    // Keeps the grantor only when it differs from the user. ("alice", "admin") stores "admin",
    // while ("alice", "alice") stores null so the context is not treated as escalated. A null
    // username keeps whatever grantor was passed.
    if(username == null || !username.equals(grantorUsername)){
      this.grantorName = grantorUsername;
    }
  }

  protected AbstractServiceContext(final ServiceContext sc, final String grantorUsername){
    // Copies the identity name and the three i18n settings; attributes, cached services and the
    // authorization provider are not copied.
    this(sc.getIdentity().getIdentity(), grantorUsername);
    this.locale = sc.getLocale();
    this.timeZone = sc.getTimeZone();
    this.calendarId = sc.getCalendarID();
  }

  public AuthorizationProvider getAuthorizationProvider(){
    return this.authzProvider;
  }

  public void setAuthorizationProvider(AuthorizationProvider authzProvider){
    this.authzProvider = authzProvider;
    // Cached services are dropped so none added under the previous provider outlive the change.
    this.cache.clear();
  }

  public MethodInterceptor getAuthorizationInterceptor(String actionTargetName, Class<?> targetInterface){
    // A new interceptor is built per call and captures the provider current at that moment, so a
    // later setAuthorizationProvider does not affect interceptors already handed out.
    return new AuthorizationMethodInterceptor(
      this.authzProvider,
      new SecurityContextProviderServiceContextImpl(this),
      actionTargetName,
      new ActionNameResolverImpl((Class)targetInterface));
  }

  private AppianUserDetails getAppianUserDetailsFromSpringContext(String username){
    Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
    // The thread's principal is reused only when it is of the expected user-details type and has
    // the same username; null tells the caller to build the details itself.
    if(authentication != null && authentication.getPrincipal() instanceof AppianUserDetails
      && authentication.getName().equals(username)){
      return (AppianUserDetails)authentication.getPrincipal();
    }
    return null;
  }

  private AppianUserDetails newAppianUserDetails(Credentials c){
    UserProfile up = new UserProfile();
    up.setUsername(c.getIdentity());
    up.setUserTypeId((long)c.getUserType());

    AppianUserDetailsService uds = new AppianUserDetailsService(false);
    return uds.getUserDetails(up);
  }

  private AppianUserDetails getAppianUserDetails(){
    // Not cached: each caller repeats this lookup and may rebuild the details from credentials.
    AppianUserDetails ud = getAppianUserDetailsFromSpringContext(this.getName());
    if(ud == null){
      ud = newAppianUserDetails(getCredentials());
    }
    return ud;
  }

  private AppianUserDetails getGrantorAppianUserDetails(){
    // The fallback fetches credentials through a context created for the grantor name, not through
    // this one.
    AppianUserDetails grantorUd = getAppianUserDetailsFromSpringContext(this.grantorName);
    if(grantorUd == null){
      grantorUd = newAppianUserDetails(getCredentials(this.grantorName));
    }
    return grantorUd;
  }

  @Override
  public String getName(){
    return getIdentity() == null ? null : getIdentity().getIdentity();
  }

  public UserRef getUserRef(){
    return getAppianUserDetails().getUserRef();
  }

  public Set<String> getMemberGroupUuids(){
    return getAppianUserDetails().getMemberGroupUuids();
  }

  public Set<GroupRef> getMemberGroupRefs(){
    return getAppianUserDetails().getMemberGroupRefs();
  }

  public Set<String> getRoles(){
    return getAppianUserDetails().getRoles();
  }

  public boolean isAuthenticatedByAppianInternalProvider(){
    return getAppianUserDetails().isAuthenticatedByAppianInternalProvider();
  }

  public boolean isSysAdmin(){
    return getCredentials().getUserType() == UserProfile.USER_TYPE_SYS_ADMIN.intValue();
  }

  public String getGrantorName() {
    return this.grantorName;
  }

  public Set<String> getGrantorRoles(){
    // Returns null rather than an empty set when there is no grantor.
    return (this.grantorName != null) ? getGrantorAppianUserDetails().getRoles() : null;
  }

  public void addService(String serviceName, Object service){
    // ConcurrentHashMap rejects null values, so a null service removes the entry instead. The same
    // rule applies to setAttribute.
    if(service != null){
      cache.put(serviceName, service);
    }else{
      cache.remove(serviceName);
    }
  }

  @Override
  public Object getService(String serviceName){
    return cache.get(serviceName);
  }

  public void removeService(String serviceName){
    cache.remove(serviceName);
  }

  @Override
  public void setAttribute(final String key, final Object o){
    if(o != null){
      this.attributes.put(key, o);
    }else{
      this.attributes.remove(key);
    }
  }

  public Object getAttribute(String key){
    return this.attributes.get(key);
  }

  public Object removeAttribute(String key){
    return this.attributes.remove(key);
  }

  @Override
  public Locale getLocale(){
    return this.locale;
  }

  @Override
  public void setLocale(Locale locale){ this.locale = locale; }

  @Override
  public TimeZone getTimeZone(){
    return this.timeZone;
  }

  @Override
  public void setTimeZone(TimeZone tz){ this.timeZone = tz; }

  @Override
  public String getCalendarID(){
    return this.calendarId;
  }

  @Override
  public void setCalendarID(String calendarID){ this.calendarId = calendarID; }

  public KougarCredentials getKougarCredentials(KougarConnection connection) throws Exception {
    // With credential sending on, the full cached credentials are returned. Otherwise an object
    // holding only the identity name is built on first use and reused afterwards.
    if(connection.getConfiguration().isSendCredentials()){
      return getCredentials();
    }else{
      SimpleKougarCredentials simpleKougarCredentials = this.simpleKougarCredentials;
      if(simpleKougarCredentials == null){
        simpleKougarCredentials = new SimpleKougarCredentials(getIdentity().getIdentity());
        this.simpleKougarCredentials = simpleKougarCredentials;
      }
      return simpleKougarCredentials;
    }
  }

  private Credentials getCredentials(){
    return ServiceLocator.getGroupService(this).getCachedCredentials();
  }

  private Credentials getCredentials(String username){
    // A separate context for the named user makes the group service return that user's credentials
    // rather than this context's.
    ServiceContext sc = ServiceContextFactory.getServiceContext(username);
    return ServiceLocator.getGroupService(sc).getCachedCredentials();
  }

  @Override
  public String toString(){
    String un = getIdentity() == null ? null : getIdentity().getIdentity();
    // Produces, for example, "UserServiceContext[alice : admin]", or "[alice : null]" without a
    // grantor.
    return this.getClass().getSimpleName() + String.format("[%s : %s]", un, this.grantorName);
  }

}
