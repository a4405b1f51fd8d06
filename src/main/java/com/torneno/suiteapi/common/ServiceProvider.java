/*
 * Builds a lookup table from API interface classes to providers that produce service instances
 * when their get method is called. Most entries are ServiceProvider objects, which resolve a named
 * service from the ServiceContext, fall back to ServiceLocator, and fail with ProvisionException
 * if neither finds it. The other entries are nested providers that assemble objects from other
 * entries in the same table, fetch beans from the Spring ApplicationContext, or wrap a Spring bean
 * in a JDK dynamic proxy that runs plugin authorization checks. The nested providers keep a
 * reference to the table while it is still being filled, and they read from it only inside get, so
 * any entry registered in create can be used by another entry.
 */
package com.torneno.suiteapi.common;

import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.process.engine.ProcessEngineService;
import com.torneno.process.execution.ProcessParameterBinder;
import com.torneno.process.execution.ProcessStarter;
import com.torneno.process.execution.WebServiceProcessStarter;
import com.torneno.process.execution.WebServiceProcessStarterImpl;
import com.torneno.process.runtime.framework.DynamicProxyInvokationHandler;
import com.torneno.sail.UiService;
import com.torneno.security.auth.SecurityContextProviderServiceContextImpl;
import com.torneno.security.external.EncryptionServiceSecurityChecker;
import com.torneno.security.external.PluginAuthorizationMethodInterceptor;
import com.torneno.security.external.PluginKeyProvider;
import com.torneno.security.external.ScsSecurityChecker;
import com.torneno.security.external.SecureCredentialsStoreInternal;
import com.torneno.security.ssl.ClientCertificateProtocolSocketFactory;
import com.torneno.security.user.service.UserServiceImpl;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.administration.AdministrationService;
import com.torneno.suiteapi.applications.ApplicationService;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.content.ContentStatisticsService;
import com.torneno.suiteapi.encryption.EncryptionService;
import com.torneno.suiteapi.expression.ExpressionService;
import com.torneno.suiteapi.forums.DiscussionBodyService;
import com.torneno.suiteapi.forums.DiscussionMetadataConvenienceService;
import com.torneno.suiteapi.forums.DiscussionMetadataCoreService;
import com.torneno.suiteapi.forums.ForumsSearchService;
import com.torneno.suiteapi.messaging.MessagePublisherService;
import com.torneno.suiteapi.metadata.MetadataAdministrationService;
import com.torneno.suiteapi.metadata.MetadataService;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.personalization.GroupTypeService;
import com.torneno.suiteapi.personalization.PersonalizationSearchService;
import com.torneno.suiteapi.personalization.UserProfileService;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.portal.GlobalizationService;
import com.torneno.suiteapi.portal.NavigationService;
import com.torneno.suiteapi.portal.NotificationService;
import com.torneno.suiteapi.portal.PageNavigationService;
import com.torneno.suiteapi.portal.PageService;
import com.torneno.suiteapi.portal.PortalNotificationService;
import com.torneno.suiteapi.portal.PortletService;
import com.torneno.suiteapi.portal.portlets.discussionthreads.DiscussionPortletService;
import com.torneno.suiteapi.portal.portlets.links.LinksService;
import com.torneno.suiteapi.portal.portlets.miniwebsite.MiniBodyService;
import com.torneno.suiteapi.portal.portlets.miniwebsite.MiniMetadataService;
import com.torneno.suiteapi.process.CalendarService;
import com.torneno.suiteapi.process.ExceptionHandlerService;
import com.torneno.suiteapi.process.NotesContentService;
import com.torneno.suiteapi.process.ProcessAdministrationService;
import com.torneno.suiteapi.process.ProcessDesignService;
import com.torneno.suiteapi.process.ProcessExecutionService;
import com.torneno.suiteapi.process.ProcessPortService;
import com.torneno.suiteapi.process.analytics2.ProcessAnalyticsService;
import com.torneno.suiteapi.security.external.SecureCredentialsStore;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.tempo.rdbms.RdbmsFeedSource;
import com.torneno.tempo.rdbms.RdbmsFeedSourceFactory;
import com.torneno.type.external.DataStoreFactory;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.external.config.content.DataStoreConfigRepositoryContentImpl;
import com.torneno.type.external.teneoimpl.TeneoDataStoreFactory;
import com.torneno.type.model.DatatypeModelRepository;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;
import com.torneno.uicontainer.service.UiContainerUiBuilder;
import com.torneno.uicontainer.service.impl.UiContainerUiBuilderImpl;
import com.google.common.annotations.VisibleForTesting;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;

/**
 * Resolves one service by its registered name on every get call; nothing is cached here, so
 * repeated calls repeat both lookups.
 */
public class ServiceProvider<T> implements Provider<T> {
  private final ServiceContext ctx;
  /**
   * Registry name such as "content-service", used unchanged for both the context lookup and the
   * ServiceLocator fallback.
   */
  private final String serviceName;

  public ServiceProvider(ServiceContext ctx, String serviceName) {
    this.ctx = ctx;
    this.serviceName = serviceName;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    // The context's own registry is asked first; ServiceLocator is consulted only when that
    // returns null, with the same context and name.
    T t = (T) ctx.getService(serviceName);
    if (t == null) {
        t = (T) ServiceLocator.getService(ctx, serviceName);
    }
    // A null from both lookups becomes a ProvisionException that names the service, so get never
    // returns null to callers.
    if (t == null) {
      throw new ProvisionException("Unable to find a service with name [" + serviceName + "]");
    }
    return t;
  }

  /**
   * Registers one provider per API type against the given context. Creating a provider does not
   * look up or build any service; that happens only when its get runs. Each nested provider
   * receives this same HashMap before it is full, which works because they only read it later,
   * inside get.
   */
  public static Map<Class<?>, Provider<?>> create(ServiceContext ctx) {
    Map<Class<?>, Provider<?>> map = new HashMap<Class<?>, Provider<?>>(57);
    map.put(ApplicationService.class, new ServiceProvider<ApplicationService>(ctx, "application-service"));
    map.put(AdministrationService.class, new ServiceProvider<AdministrationService>(ctx, "administration-console-service"));
    map.put(CalendarService.class, new ServiceProvider<CalendarService>(ctx, "calendar-service"));
    map.put(ContentService.class, new ServiceProvider<ContentService>(ctx, "content-service"));
    map.put(ContentStatisticsService.class, new ServiceProvider<ContentStatisticsService>(ctx, "content-statistics-service"));
    map.put(DiscussionBodyService.class, new ServiceProvider<DiscussionBodyService>(ctx, "forums-body-service"));
    map.put(DiscussionMetadataConvenienceService.class,
            new ServiceProvider<DiscussionMetadataConvenienceService>(ctx, "forums-convenience-service"));
    map.put(DiscussionMetadataCoreService.class, new ServiceProvider<DiscussionMetadataCoreService>(ctx, "forums-metadata-service"));
    map.put(DiscussionPortletService.class, new ServiceProvider<DiscussionPortletService>(ctx, "discussion-portlet"));
    map.put(ExpressionService.class, new ServiceProvider<ExpressionService>(ctx, "process-design-expression-service"));
    map.put(ExceptionHandlerService.class, new ServiceProvider<ExceptionHandlerService>(ctx, "process-exception-handler-service"));
    map.put(ForumsSearchService.class, new ServiceProvider<ForumsSearchService>(ctx, "forums-search-service"));
    map.put(GlobalizationService.class, new ServiceProvider<GlobalizationService>(ctx, "globalization-service"));
    map.put(GroupService.class, new ServiceProvider<GroupService>(ctx, "personalization-group-service"));
    map.put(GroupTypeService.class, new ServiceProvider<GroupTypeService>(ctx, "personalization-grouptype-service"));
    map.put(LinksService.class, new ServiceProvider<LinksService>(ctx, "links-service"));
    map.put(MessagePublisherService.class, new ServiceProvider<MessagePublisherService>(ctx, "message-publisher-service"));
    map.put(MetadataAdministrationService.class,
            new ServiceProvider<MetadataAdministrationService>(ctx, "metadata-administration-service"));
    map.put(MetadataService.class, new ServiceProvider<MetadataService>(ctx, "metadata-service"));
    map.put(MiniBodyService.class, new ServiceProvider<MiniBodyService>(ctx, "miniBody"));
    map.put(MiniMetadataService.class, new ServiceProvider<MiniMetadataService>(ctx, "miniMetadata"));
    map.put(NavigationService.class, new ServiceProvider<NavigationService>(ctx, "navigation-service"));
    map.put(NotesContentService.class, new ServiceProvider<NotesContentService>(ctx, "process-notes-content-service"));
    map.put(NotificationService.class, new ServiceProvider<NotificationService>(ctx, "notification-service"));
    map.put(PageNavigationService.class, new ServiceProvider<PageNavigationService>(ctx, "portal-navigation-service"));
    map.put(PageService.class, new ServiceProvider<PageService>(ctx, "portal-page-service"));
    map.put(PersonalizationSearchService.class, 
        new ServiceProvider<PersonalizationSearchService>(ctx, "personalization-search-service"));
    map.put(PortalNotificationService.class,
            new ServiceProvider<PortalNotificationService>(ctx, "portal-notification-service"));
    // Written fully qualified because the imported AdministrationService from the administration
    // package is already a key above. These are two distinct classes with two separate entries and
    // two different service names.
    map.put(com.torneno.suiteapi.portal.AdministrationService.class,
            new ServiceProvider<com.torneno.suiteapi.portal.AdministrationService>(ctx, "portal-administration-service"));
    
    map.put(PortletService.class, new ServiceProvider<PortletService>(ctx, "portal-portlet-service"));
    map.put(ProcessAdministrationService.class, new ServiceProvider<ProcessAdministrationService>(ctx, "process-administration-service"));
    map.put(ProcessAnalyticsService.class, new ServiceProvider<ProcessAnalyticsService>(ctx, "process-analytics2-service"));
    map.put(ProcessDesignService.class, new ServiceProvider<ProcessDesignService>(ctx, "process-design-service"));
    map.put(ProcessEngineService.class, new ServiceProvider<ProcessEngineService>(ctx, "process-engine-service"));
    map.put(ProcessExecutionService.class, new ServiceProvider<ProcessExecutionService>(ctx, "process-execution-service"));
    map.put(ProcessPortService.class, new ServiceProvider<ProcessPortService>(ctx, "process-port-service"));
    // Like the other nested providers, this one stores the map reference and ignores the entries
    // that are still missing at this point.
    map.put(RdbmsFeedSource.class, new RdbmsFeedSourceProvider(ctx, map));
    // The SecureCredentialsStore key maps to the proxy-building provider rather than to
    // SecureCredentialsStoreProvider, so callers receive the store wrapped in the authorization
    // check.
    map.put(SecureCredentialsStore.class, new ScsSecurityCheckerProvider(ctx, map));
    map.put(SecureCredentialsStoreInternal.class, new SecureCredentialsStoreInternalProvider(ctx, map));
    // SynchronizationService has no import, so it is resolved from this class's own package.
    map.put(SynchronizationService.class, new ServiceProvider<SynchronizationService>(ctx, "forums-synchronization-service"));
    map.put(TypeService.class, new ServiceProvider<TypeService>(ctx, "type-service"));
    map.put(UserProfileService.class, new ServiceProvider<UserProfileService>(ctx, "personalization-userprofile-service"));
    map.put(UserService.class, new ServiceProvider<UserService>(ctx, "personalization-user-service"));

    // DataStoreConfigRepositoryProvider and DataStoreFactoryProvider read this entry through the
    // map, so they depend on it being registered under exactly this key.
    map.put(DatatypeModelRepository.class, new DatatypeModelRepositoryProviderImpl(ctx));
    map.put(DataStoreConfigRepository.class, new DataStoreConfigRepositoryProvider(ctx, map));
    map.put(DataStoreFactory.class, new DataStoreFactoryProvider(ctx, map));
    map.put(com.torneno.security.user.service.UserService.class, new SecurityUserServiceProvider(ctx, map));
    map.put(WebServiceProcessStarter.class, new WebServiceProcessStarterProvider(ctx, map));
    
    map.put(UiContainerUiBuilder.class, new UiContainerUiBuilderProvider(ctx, map));
    map.put(EncryptionService.class, new EncryptionApiSecurityCheckerProvider(ctx, map));
    map.put(ClientCertificateProtocolSocketFactory.class, new ClientCertificateProtocolSocketFactoryProvider(ctx, map));
    // The unmodifiable view wraps the same HashMap that the nested providers hold. Their lookups
    // therefore see every entry, while callers cannot add or replace providers.
    return Collections.unmodifiableMap(map);
  }

  /**
   * Common base for providers that need the context or other entries from the table. getProvider
   * returns null for a class that create never registered, so calling get on that result throws a
   * NullPointerException.
   */
  private static abstract class AbstractProvider<T> implements Provider<T> {
    private final ServiceContext sc;
    private final Map<Class<?>, Provider<?>> providersMap;

    public AbstractProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      this.sc = sc;
      this.providersMap = providersMap;
    }

    protected ServiceContext getServiceContext() {
      return sc;
    }

    /**
     * The unchecked cast is correct only as long as create keys each provider by the type its get
     * produces; a mismatched entry would surface later as a ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    protected <P> Provider<P> getProvider(Class<P> clazz) {
      return (Provider<P>) providersMap.get(clazz);
    }
  }

  private static class DataStoreConfigRepositoryProvider extends AbstractProvider<DataStoreConfigRepository> {
    public DataStoreConfigRepositoryProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * ContentService and TypeService are resolved right away, but the DatatypeModelRepository
     * provider is passed as a provider rather than an instance. When and whether to call its get
     * is left to DataStoreConfigRepositoryContentImpl.
     */
    public DataStoreConfigRepository get() {
      ContentService cs = getProvider(ContentService.class).get();
      TypeService ts = getProvider(TypeService.class).get();
      Provider<DatatypeModelRepository> dtmRepoProvider = getProvider(DatatypeModelRepository.class);
      return new DataStoreConfigRepositoryContentImpl(cs, ts, dtmRepoProvider);
    }
  }

  private static class DataStoreFactoryProvider extends AbstractProvider<DataStoreFactory> {
    public DataStoreFactoryProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * Builds a new TeneoDataStoreFactory on every call from freshly resolved TypeService and
     * DatatypeModelRepository instances. A failure in either lookup propagates before the factory
     * is created.
     */
    public DataStoreFactory get() {
      TypeService ts = getProvider(TypeService.class).get();
      DatatypeModelRepository dtmRepo = getProvider(DatatypeModelRepository.class).get();
      return new TeneoDataStoreFactory(ts, dtmRepo);
    }
  }

  private static class SecurityUserServiceProvider extends AbstractProvider<com.torneno.security.user.service.UserService> {
    public SecurityUserServiceProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * Uses no other entries: it wraps this provider's ServiceContext in
     * SecurityContextProviderServiceContextImpl and builds a new UserServiceImpl around it on each
     * call.
     */
    public com.torneno.security.user.service.UserService get() {
      return new UserServiceImpl(new SecurityContextProviderServiceContextImpl(getServiceContext()));
    }
  }

  private static class WebServiceProcessStarterProvider extends AbstractProvider<WebServiceProcessStarter> {
    public WebServiceProcessStarterProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * Assembles the starter in dependency order. TypeService feeds ProcessParameterBinder, then
     * the binder and ProcessDesignService build ProcessStarter. The same ProcessDesignService
     * instance is passed to both ProcessStarter and WebServiceProcessStarterImpl.
     */
    public WebServiceProcessStarter get() {
      TypeService ts = getProvider(TypeService.class).get();
      ProcessParameterBinder ppb = new ProcessParameterBinder(ts);
      ProcessDesignService pds = getProvider(ProcessDesignService.class).get();
      ProcessStarter ps = new ProcessStarter(ppb, pds);
      WebServiceProcessStarter wsps = new WebServiceProcessStarterImpl(ps, pds);
      return wsps;
    }
  }

  private static class RdbmsFeedSourceProvider extends AbstractProvider<RdbmsFeedSource> {
    public RdbmsFeedSourceProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * Uses neither the context nor the map; the result is whatever the static
     * RdbmsFeedSourceFactory returns.
     */
    public RdbmsFeedSource get() {
      return RdbmsFeedSourceFactory.getFeedSource();
    }
  }
  
  private static class UiContainerUiBuilderProvider extends AbstractProvider<UiContainerUiBuilder> {
    public UiContainerUiBuilderProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    public UiContainerUiBuilder get() {
        // getContextCreateIfNeeded lets this provider work even when nothing has created the
        // Spring context yet.
        ApplicationContext springCtx = ApplicationContextHolder.getContextCreateIfNeeded();
        // Only the UiService bean comes from Spring; the builder wrapping it is a new object on
        // every call.
        UiService uis = springCtx.getBean(UiService.class);
        UiContainerUiBuilderImpl uicub = new UiContainerUiBuilderImpl(uis);
        return uicub;
    }
  }

  static class EncryptionApiSecurityCheckerProvider extends AbstractProvider<EncryptionService> {
    public EncryptionApiSecurityCheckerProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * Returns a proxy rather than the EncryptionService bean itself. The proxy implements only
     * EncryptionService, and every call on it goes through DynamicProxyInvokationHandler with a
     * PluginAuthorizationMethodInterceptor. That interceptor combines a new
     * EncryptionServiceSecurityChecker with the PluginKeyProvider bean before the call reaches the
     * real instance.
     */
    public EncryptionService get() {
      ApplicationContext springCtx = ApplicationContextHolder.getContextCreateIfNeeded();
      EncryptionService encryptionApiInstance = springCtx.getBean(EncryptionService.class);
      PluginKeyProvider pluginKeyProvider = springCtx.getBean(PluginKeyProvider.class);

      Class<EncryptionService> apiClassType = EncryptionService.class;
      // The class loader of the interface is used so the generated proxy class can see
      // EncryptionService.
      Object proxy = Proxy.newProxyInstance(apiClassType.getClassLoader(), new Class[] { apiClassType },
          new DynamicProxyInvokationHandler(encryptionApiInstance, new PluginAuthorizationMethodInterceptor(
              new EncryptionServiceSecurityChecker(), pluginKeyProvider)));
      // The cast holds because the proxy was created for exactly the EncryptionService interface.
      return (EncryptionService) proxy;
    }
  }
  
  static class ClientCertificateProtocolSocketFactoryProvider extends AbstractProvider<ClientCertificateProtocolSocketFactory> {
    public ClientCertificateProtocolSocketFactoryProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * Hands back the Spring bean directly, with no proxy and no use of the map or context.
     */
    public ClientCertificateProtocolSocketFactory get() {
      ApplicationContext springCtx = ApplicationContextHolder.getContextCreateIfNeeded();
      return springCtx.getBean(ClientCertificateProtocolSocketFactory.class);
    }
  }
  
  static class SecureCredentialsStoreInternalProvider extends AbstractProvider<SecureCredentialsStoreInternal> {
    public SecureCredentialsStoreInternalProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }

    /**
     * Returns the internal store bean unwrapped, unlike the SecureCredentialsStore entry, which is
     * proxied.
     */
    public SecureCredentialsStoreInternal get() {
      ApplicationContext springCtx = ApplicationContextHolder.getContextCreateIfNeeded();
      return springCtx.getBean(SecureCredentialsStoreInternal.class);
    }
  }
  
  /**
   * Not registered in the map itself; it serves as the source of the plain store that
   * ScsSecurityCheckerProvider wraps.
   */
  static class SecureCredentialsStoreProvider extends AbstractProvider<SecureCredentialsStore> {
    public SecureCredentialsStoreProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      super(sc, providersMap);
    }
  
    public SecureCredentialsStore get() {
      ApplicationContext springCtx = ApplicationContextHolder.getContextCreateIfNeeded();
      return springCtx.getBean(SecureCredentialsStore.class);
    }
  }
  
  static class ScsSecurityCheckerProvider extends AbstractProvider<SecureCredentialsStore> {
  
    /**
     * Fixed at construction, which lets a test substitute the store source without touching the
     * Spring context for the store bean.
     */
    private final SecureCredentialsStoreProvider secureCredentialsStoreProvider;
  
    public ScsSecurityCheckerProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap) {
      this(sc, providersMap, new SecureCredentialsStoreProvider(sc, providersMap));
    }
  
    /**
     * Package-private constructor that accepts the store provider; the public constructor
     * delegates here with a default SecureCredentialsStoreProvider.
     */
    @VisibleForTesting
    ScsSecurityCheckerProvider(ServiceContext sc, Map<Class<?>, Provider<?>> providersMap, SecureCredentialsStoreProvider scsProvider) {
      super(sc, providersMap);
      this.secureCredentialsStoreProvider = scsProvider;
    }
  
    public SecureCredentialsStore get() {
      // The store is fetched first and then wrapped. On the default path, that fetch runs
      // getContextCreateIfNeeded, so the Spring context exists before createProxyFor reads it.
      SecureCredentialsStore scsInstance = secureCredentialsStoreProvider.get();
      return createProxyFor(scsInstance);
    }
  
    private SecureCredentialsStore createProxyFor(SecureCredentialsStore scsInstance) {
      // Uses getContext rather than getContextCreateIfNeeded, so it relies on the context having
      // been created earlier, for example by the store lookup in get.
      ApplicationContext springCtx = ApplicationContextHolder.getContext();
      ScsSecurityChecker scsSecurityChecker = springCtx.getBean(ScsSecurityChecker.class);
      PluginKeyProvider pluginKeyProvider = springCtx.getBean(PluginKeyProvider.class);
  
      Class<SecureCredentialsStore> apiClassType = SecureCredentialsStore.class;
      // Each call on the proxy passes through a PluginAuthorizationMethodInterceptor built from
      // the ScsSecurityChecker and PluginKeyProvider beans before it reaches the real store. A new
      // proxy is created on every get.
      Object proxy = Proxy.newProxyInstance(apiClassType.getClassLoader(), new Class[] { apiClassType },
          new DynamicProxyInvokationHandler(scsInstance, new PluginAuthorizationMethodInterceptor(scsSecurityChecker, pluginKeyProvider)));
      return (SecureCredentialsStore) proxy;
    }
  }
}
