/*
 * Gives static access to the suite's named services and server connections, all backed by one
 * shared ServiceConnections held in primary. Class loading first registers return and parameter
 * converters with ReturnPreparer and ParameterPreparer. It then blocks on the cache manager,
 * builds primary and installs its connection and service managers as the process-wide primaries.
 * Every lookup, release and wait method reads primary, so each depends on that static setup having
 * succeeded. The reload methods read SuiteConfiguration and swap in new managers. The typed
 * getters look up a fixed service name through getService(ServiceContext, String) and cast the
 * result.
 */
package com.torneno.suiteapi.common;

import com.torneno.cache.CacheManager;
import com.torneno.common.config.CacheConfigLoader;
import com.torneno.common.query.returns.PagingInfoReturnConverter;
import com.torneno.common.query.returns.SortInfoReturnConverter;
import com.torneno.core.services.converters.TypeParameterConverter;
import com.torneno.core.services.converters.TypeReturnConverter;
import com.torneno.core.services.converters.ValueParameterConverter;
import com.torneno.core.services.converters.ValueReturnConverter;
import com.torneno.kougar.driver.ConnectionManager;
import com.torneno.kougar.driver.KougarConnection;
import com.torneno.kougar.mapper.ServerInfo;
import com.torneno.kougar.mapper.parameters.ParameterPreparer;
import com.torneno.kougar.mapper.returns.ArrayReturnConverter;
import com.torneno.kougar.mapper.returns.BeanReturnConverter;
import com.torneno.kougar.mapper.returns.ReturnConverter;
import com.torneno.kougar.mapper.returns.ReturnPreparer;
import com.torneno.naming.Multiple;
import com.torneno.naming.ServiceConnections;
import com.torneno.record.domain.RecordTypeManager;
import com.torneno.rules.dt.DecisionTableReturnConverter;
import com.torneno.services.ReleasableService;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.services.ServiceManager;
import com.torneno.services.exceptions.ServiceException;
import com.torneno.suite.SuiteConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.applications.ApplicationService;
import com.torneno.suiteapi.collaboration.AdministrationService;
import com.torneno.suiteapi.collaboration.CollaborationSearchService;
import com.torneno.suiteapi.collaboration.CollaborationUserService;
import com.torneno.suiteapi.collaboration.CommunityService;
import com.torneno.suiteapi.collaboration.DocumentService;
import com.torneno.suiteapi.collaboration.FolderService;
import com.torneno.suiteapi.collaboration.KnowledgeCenterService;
import com.torneno.suiteapi.collaboration.ReportingService;
import com.torneno.suiteapi.collaboration.StatisticsService;
import com.torneno.suiteapi.common.exceptions.ServiceLocatorException;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.content.ContentStatisticsService;
import com.torneno.suiteapi.expression.ExpressionService;
import com.torneno.suiteapi.forums.DiscussionBodyService;
import com.torneno.suiteapi.forums.DiscussionMetadataConvenienceService;
import com.torneno.suiteapi.forums.DiscussionMetadataCoreService;
import com.torneno.suiteapi.forums.ForumsSearchService;
import com.torneno.suiteapi.messaging.JmsConnectionFactory;
import com.torneno.suiteapi.messaging.MappingReturnConverter;
import com.torneno.suiteapi.messaging.MessagePublisherService;
import com.torneno.suiteapi.metadata.MetadataAdministrationService;
import com.torneno.suiteapi.metadata.MetadataArrayReturnConverter;
import com.torneno.suiteapi.metadata.MetadataReturnConverter;
import com.torneno.suiteapi.metadata.MetadataService;
import com.torneno.suiteapi.personalization.AttributeReturnConverter;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.personalization.GroupTypeService;
import com.torneno.suiteapi.personalization.PersonalizationSearchService;
import com.torneno.suiteapi.personalization.User;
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
import com.torneno.suiteapi.portal.portlets.groupmessage.GroupMessageService;
import com.torneno.suiteapi.portal.portlets.leadermessage.LeaderMessageService;
import com.torneno.suiteapi.portal.portlets.links.LinksService;
import com.torneno.suiteapi.portal.portlets.miniwebsite.MiniBodyService;
import com.torneno.suiteapi.portal.portlets.miniwebsite.MiniMetadataService;
import com.torneno.suiteapi.process.AcpReturnConverter;
import com.torneno.suiteapi.process.AcpsReturnConverter;
import com.torneno.suiteapi.process.ArvReturnConverter;
import com.torneno.suiteapi.process.AssigneeReturnConverter;
import com.torneno.suiteapi.process.CalendarService;
import com.torneno.suiteapi.process.ExceptionHandlerService;
import com.torneno.suiteapi.process.FormConfigMapParameterConverter;
import com.torneno.suiteapi.process.NotesContentService;
import com.torneno.suiteapi.process.ProcessAdministrationService;
import com.torneno.suiteapi.process.ProcessDesignService;
import com.torneno.suiteapi.process.ProcessExecutionService;
import com.torneno.suiteapi.process.ProcessPortService;
import com.torneno.suiteapi.process.PvInstancesReturnConverter;
import com.torneno.suiteapi.process.PvReturnConverter;
import com.torneno.suiteapi.process.TvReturnConverter;
import com.torneno.suiteapi.process.analytics2.ProcessAnalyticsService;
import com.torneno.suiteapi.process.engine.ProcessActionRequestReturnConverter;
import com.torneno.suiteapi.process.engine.ProcessContinuationRequestReturnConverter;
import com.torneno.suiteapi.process.engine.ProcessEngineService;
import com.torneno.suiteapi.process.events.EventProducerReturnConverter;
import com.torneno.suiteapi.process.events.EventReturnConverter;
import com.torneno.suiteapi.process.events.EventTriggerReturnConverter;
import com.torneno.suiteapi.process.forms.FormConfigMapReturnConverter;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.external.config.content.DataStoreConfigContentReturnConverter;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Static entry point to the suite services. All state lives in the shared primary
 * ServiceConnections. Loading this class registers the parameter and return converters, waits for
 * the cache manager and creates the connections.
 */
public class ServiceLocator implements ServiceName {
  /**
   * Shared by the static initializer and the methods below. Every failure that this class swallows
   * instead of throwing is recorded only through this logger.
   */
  private static final Logger LOG = Logger.getLogger(ServiceLocator.class);
  
  /**
   * Assigned only in setPrimary. Being protected static, it can also be read or replaced by
   * subclasses and by code in the same package. It stays null until the static block reaches
   * setPrimary, and it stays null for good if building ServiceConnections fails.
   */
  protected static ServiceConnections primary = null;
  /**
   * Pause between readiness checks in waitForServers(List).
   */
  private static final long SMALL_WAIT_FOR_SERVER_MS = 100L;
    
  static {
    // Converters are registered first, so they are in place before any connection is created
    // through ServiceConnections. Connections are created only after the cache manager has
    // finished initializing.
    init();
    // Runs during class initialization, so the thread that first touches ServiceLocator blocks
    // here. Under Java's class-initialization lock, any other thread touching the class also waits
    // until this static block ends.
    CacheManager.getInstance().awaitForInitialization();
    // If ServiceConnections cannot be built, the error is only logged and primary stays null.
    // Every later method here that reads primary then throws NullPointerException.
    try {
      // setPrimary runs only if the constructor returns normally. A runtime exception thrown here
      // is not caught. It would surface as ExceptionInInitializerError, and later uses of the
      // class would fail with NoClassDefFoundError.
      setPrimary(new ServiceConnections());
    } catch (ServiceLocatorException e) {
      // After this the class is still usable for the deprecated user and context helpers that go
      // through ServiceContextFactory, but not for anything that touches primary.
      LOG.error("Could not initialize ServiceLocator", e);
    }
  }

  /**
   * Returns the live shared instance, not a copy. It is null if the static initializer logged a
   * failure.
   */
  public static ServiceConnections getPrimary() {
    return primary;
  }
  
  /**
   * Called only from the static block. A null argument would be stored in primary and then throw
   * NullPointerException on the next line, leaving neither global manager updated.
   */
  private static void setPrimary(ServiceConnections serviceConnections) {
    // primary is assigned before the next two lines because they read from it. Its managers then
    // become the process-wide primaries for ConnectionManager and ServiceManager.
    primary = serviceConnections;
    
    ConnectionManager.setPrimaryConnectionManager(primary.getConnectionManager());
    ServiceManager.setPrimaryServiceManager(primary.getServiceManager());
  }
    
  /**
   * Only the global ConnectionManager is replaced. The global ServiceManager set during class
   * loading is left as it was. Because the whole call sits inside a catch of Exception, a null
   * primary is also only logged here rather than thrown.
   */
  public static void recreateConnections(String kougarConfig) {
    try {
      // If updateConnections throws, the error is only logged and the connection manager installed
      // earlier stays primary.
      ConnectionManager.setPrimaryConnectionManager(primary.updateConnections(kougarConfig));
    } catch(Exception e) {
      LOG.error("Connection Manager Configuration Failed: ", e);
    }
  }
  
  /**
   * Mirrors recreateConnections for services: whatever manager updateServices returns becomes the
   * global ServiceManager. The global ConnectionManager is left untouched, and a null primary is
   * caught and logged like any other failure.
   */
  public static void addServices(String serviceConfig) {
    try {
      // If updateServices throws, the error is only logged and the service manager installed
      // earlier stays primary.
      ServiceManager.setPrimaryServiceManager(primary.updateServices(serviceConfig));
    } catch(Exception e) {
      LOG.error("Service Manager Configuration Failed: ", e);
    }
  }
    
  /**
   * Failures from ConfigurationFactory or getKougarConfig are not caught here, because only the
   * work inside recreateConnections is wrapped in try/catch.
   */
  public static void reloadConnectionManagerConfiguration() {
    // Reads the current kougar configuration from SuiteConfiguration on every call, then rebuilds
    // connections from it.
    String kougarConfig = ConfigurationFactory.getConfiguration(SuiteConfiguration.class).getKougarConfig();
    // Passes the freshly read value straight through, so a null or empty kougar configuration
    // reaches updateConnections unchanged.
    recreateConnections(kougarConfig);
  }
  
  /**
   * Failures from reading the configuration propagate to the caller. Only failures inside
   * addServices are logged and swallowed.
   */
  @Deprecated
  public static void reloadServiceManagerConfiguration() { 
    // Reads the current service configuration on every call before updating the services.
    String serviceConfig = ConfigurationFactory.getConfiguration(SuiteConfiguration.class).getServiceConfig();
    addServices(serviceConfig);
  }
    
  /**
   * Runs once per class load, from the static block, before any connection exists. Return
   * converters are registered first, then parameter converters, then the Security bean properties,
   * and each group is added in the order written.
   */
  private static void init() {
    // Five converters are added through addNarrowingConverter instead of addConverter: the two
    // here plus FormConfigMap, DecisionTable and DataStoreConfigContent further down.
    ReturnPreparer.addNarrowingConverter(new PartialResultReturnConverter());
    ReturnPreparer.addNarrowingConverter(new ResultPageReturnConverter());
    ReturnPreparer.addConverter(new NamedTypedValueReturnConverter());
    ReturnPreparer.addConverter(new TypedValueReturnConverter());
    ReturnPreparer.addConverter(new TvReturnConverter());
    ReturnPreparer.addConverter(new AttributeReturnConverter());
    ReturnPreparer.addConverter(new AcpsReturnConverter());
    ReturnPreparer.addConverter(new AcpReturnConverter());
    ReturnPreparer.addConverter(new AssigneeReturnConverter());
    ReturnPreparer.addConverter(new PvReturnConverter());
    ReturnPreparer.addConverter(new ArvReturnConverter());
    // A single MetadataReturnConverter instance is registered on its own and also wrapped by
    // ArrayReturnConverter. Single metadata values and arrays of them therefore go through the
    // same converter.
    ReturnConverter metadataConverter = new MetadataReturnConverter();
    ReturnPreparer.addConverter(metadataConverter);
    ReturnPreparer.addConverter(new ArrayReturnConverter(metadataConverter));
    ReturnPreparer.addConverter(new MetadataArrayReturnConverter());
    ReturnPreparer.addConverter(new PvInstancesReturnConverter());
    ReturnPreparer.addConverter(new MappingReturnConverter());
    ReturnPreparer.addConverter(new LocaleStringReturnConverter());
    ReturnPreparer.addConverter(new EventReturnConverter());
    ReturnPreparer.addConverter(new EventTriggerReturnConverter());
    ReturnPreparer.addConverter(new EventProducerReturnConverter());
    ReturnPreparer.addNarrowingConverter(new FormConfigMapReturnConverter());
    // Its constructor receives the RecordTypeManager singleton, so obtaining that instance is part
    // of loading ServiceLocator.
    ReturnPreparer.addConverter(new ContentReturnConverter(RecordTypeManager.getInstance()));
    ReturnPreparer.addNarrowingConverter(new DecisionTableReturnConverter());
    ReturnPreparer.addConverter(new RuleReturnConverter());
    ReturnPreparer.addNarrowingConverter(new DataStoreConfigContentReturnConverter());

    ReturnPreparer.addConverter(new ProcessActionRequestReturnConverter());
    ReturnPreparer.addConverter(new ProcessContinuationRequestReturnConverter());
    ReturnPreparer.addConverter(new CredentialsReturnConverter());
    ReturnPreparer.addConverter(new QNameReturnConverter());
    ReturnPreparer.addConverter(new GlobalIdMapReturnConverter());
    ReturnPreparer.addConverter(new UnattendedRequestReturnConverter());
    ReturnPreparer.addConverter(new AttendedRequestReturnConverter());
    // These five value, type, type-ref, id and datatype return converters have parameter
    // converters of the same name stems registered below.
    ReturnPreparer.addConverter(new ValueReturnConverter());
    ReturnPreparer.addConverter(new TypeReturnConverter());
    ReturnPreparer.addConverter(new TypeRefReturnConverter());
    ReturnPreparer.addConverter(new IdReturnConverter());
    ReturnPreparer.addConverter(new DatatypeReturnConverter());

    // The paging and sort converters come from the common query package and are the last return
    // converters added.
    ReturnPreparer.addConverter(new PagingInfoReturnConverter());
    ReturnPreparer.addConverter(new SortInfoReturnConverter());

    // Each parameter converter here except PvInstanceParameterConverter has a return converter
    // with the same name stem registered above. PvInstance's return side is
    // PvInstancesReturnConverter.
    ParameterPreparer.addConverter(new LocaleStringParameterConverter());
    ParameterPreparer.addConverter(new FormConfigMapParameterConverter());
    ParameterPreparer.addConverter(new TypedValueParameterConverter());
    ParameterPreparer.addConverter(new PvInstanceParameterConverter());
    ParameterPreparer.addConverter(new GlobalIdMapParameterConverter());
    ParameterPreparer.addConverter(new ValueParameterConverter());
    ParameterPreparer.addConverter(new TypeParameterConverter());
    ParameterPreparer.addConverter(new TypeRefParameterConverter());
    ParameterPreparer.addConverter(new DatatypeParameterConverter());
    ParameterPreparer.addConverter(new IdParameterConverter());
    ParameterPreparer.addConverter(new ContentParameterConverter());
    
    // PropertyDescriptor(name, class) needs a read accessor (isX or getX) and a setX write
    // accessor on Security. If either is missing, the IntrospectionException is logged and
    // Security gets no polymorphic bean properties. This is the last step, so the converters above
    // stay registered either way.
    try {
      // The array lists two properties, inheritable and native. If building either descriptor
      // fails, neither property is registered, because the call never runs.
      BeanReturnConverter.addPolymorphicBeanProperty(Security.class, new PropertyDescriptor[] {
          new PropertyDescriptor("inheritable", Security.class),
          new PropertyDescriptor("native", Security.class),
      });
    }
    catch (IntrospectionException e) {
      // Passes the exception both as the log message and as the throwable, so the message text is
      // the exception's toString followed by its stack trace.
      LOG.error(e,e);
    }
  }

  /**
   * Repeats ServiceContextFactory.ADMIN_USERNAME. Unlike ANONYMOUS_USERNAME, its value is defined
   * there and not in this class.
   */
  @Deprecated
  public static final String ADMIN_USERNAME = ServiceContextFactory.ADMIN_USERNAME;
  
  @Deprecated
  public static final String ANONYMOUS_USERNAME = "ANONYMOUS";
  
  @Deprecated
  public static User getAdministratorUser() {
    // Pure delegation: neither this method nor getAdministratorServiceContext reads primary, so
    // both work even if the static setup logged a failure.
    return ServiceContextFactory.getAdministratorUser();
  }
  
  @Deprecated
  public static ServiceContext getAdministratorServiceContext() {
    return ServiceContextFactory.getAdministratorServiceContext();
  }
  
  @Deprecated
  public static User getAnonymousUser() {
    // ANONYMOUS_USERNAME is looked up through ServiceContextFactory like any other user name.
    return ServiceContextFactory.getUser(ANONYMOUS_USERNAME);
  }
  
  @Deprecated
  public static ServiceContext getAnonymousServiceContext() {
    // Performs a fresh user lookup on every call before building the context, with no caching
    // here.
    return ServiceContextFactory.getServiceContext(getAnonymousUser());
  }

  @Deprecated
  public static User getUser(String userName) {
    return ServiceContextFactory.getUser(userName);
  }
  
  /**
   * Reads from primary, not from ConnectionManager's global primary. A null primary gives
   * NullPointerException.
   */
  public static ConnectionManager getConnectionManager() {
    return primary.getConnectionManager();
  }

  /**
   * Like getConnectionManager, this reads the manager held by primary.
   */
  @Deprecated
  public static ServiceManager getServiceManager() {
    return primary.getServiceManager();
  }
  
  @Deprecated
  public static Object getService(String serviceName) throws ServiceException {
    // initializeDefaultCache is called on every lookup, not once. The lookup then always runs as
    // the administrator context obtained from ServiceContextFactory.
    CacheConfigLoader.initializeDefaultCache();
    return primary.getService(getAdministratorServiceContext(), serviceName);
  }

  @Deprecated
  public static Object getService(ServiceContext ctx, String serviceName) throws ServiceException {
    // Every typed getter below ends up here, so each lookup also repeats the default-cache
    // initialization before asking primary.
    CacheConfigLoader.initializeDefaultCache();
    return primary.getService(ctx, serviceName);
  }

  /**
   * Builds a name-to-service map by calling getService(ServiceContext, String) once per entry. A
   * null serviceNames array throws NullPointerException when the map is created.
   */
  @Deprecated
  public static Map<String, Object> getServicesAsMap(ServiceContext sc, String[] serviceNames) throws ServiceException {
    
    //Sets up HashMap with load factor of 1.1 so we don't have to resize
    Map<String, Object> servicesMap = new HashMap<>(serviceNames.length, 1.1f);
    // With 10 names, HashMap rounds the capacity up to 16 and sets the resize threshold to
    // (int)(16 * 1.1) = 17, so all entries fit without a resize. A repeated name is looked up
    // again, and the later result replaces the earlier one. An empty array gives an empty map.
    for(int i = 0; i< serviceNames.length; i++) {
      // If any lookup throws, the map built so far is dropped and the exception reaches the
      // caller.
      servicesMap.put(serviceNames[i],getService(sc, serviceNames[i]));
    }
    return servicesMap;
  }
  
  @Deprecated
  public static Object[] getServicesAsArray(ServiceContext sc, String[] serviceNames) throws ServiceException {

    // The array length matches the input. An empty input returns an empty array without any
    // lookup, and a null input throws NullPointerException.
    Object[] services = new Object[serviceNames.length];
    // Results keep the order of serviceNames. The first failing lookup propagates, and services
    // already obtained by this call are not handed back.
    for(int i = 0; i < services.length; i++) {
      services[i] = getService(sc, serviceNames[i]);
    }
    return services;
  }

  @Deprecated
  public static void releaseService(ReleasableService service) throws ServiceException {
    // Unlike releaseServiceSafe, failures from release reach the caller.
    primary.release(service);
  }
  
  @Deprecated
  public static void releaseServiceSafe(ReleasableService service) {
    
    try {
      // Any exception from release, runtime ones included, is logged and swallowed, so this method
      // never throws.
      primary.release(service);  
    } catch(Exception ex) {
      // The exception object is passed as both message and throwable, as in init.
      LOG.error(ex,ex);
    }
  }
  
  public static String[] getServiceNames() {
    // The names come from primary's own service manager.
    return primary.getServiceManager().getServiceNames();
  }
  
  public static String[] getConnectionNames() {
    // The names come from primary's own connection manager.
    return primary.getConnectionManager().getConnectionNames();
  }
  
  public static ServerInfo[] getServerInfo(String connectionName) {
    // Returns whatever primary reports for the named connection. How an unknown name is handled is
    // decided by ServiceConnections.
    return primary.serverInfo(connectionName);
  }
  
  public static void reactivateServer(String connectionName,String hostName,int port) {
    // Forwards the host and port unchanged. The port is not range-checked here.
    primary.reactivate(connectionName,hostName,port);
  }
  
  public static void waitForServer(String connectionName) {
    // Delegates the wait for one named connection to primary.
    primary.waitFor(connectionName);
  }

  public static void waitForServers() {
    // The connections waited for come from Multiple.EXECUTION's connection manager, not from
    // primary's. The wait is done by primary.waitFor, not by the List overload below.
    primary.waitFor(Multiple.EXECUTION.getConnectionManager().getConnections());
  }

  /**
   * Blocks until every connection in the list reports poolsReady(), checking again every
   * SMALL_WAIT_FOR_SERVER_MS. Ready connections are removed from the caller's own list, so the
   * list must be modifiable and ends up empty unless the wait is interrupted. An empty list returns
   * at once. A connection that never becomes ready keeps this loop running with no timeout.
   */
  public static void waitForServers(List<KougarConnection> connections) {
    // The loop condition re-reads the caller's list each round, so only an interrupt or an emptied
    // list ends it.
    while(connections.size() > 0) {
      // A new list is made each round, so only connections found ready in the current pass are
      // removed.
      List<KougarConnection> confirmed = new ArrayList<KougarConnection>();
      for(KougarConnection connection : connections)
        if(connection.poolsReady())
          confirmed.add(connection);
      // Removal is done in a second pass because removing from the list while iterating it above
      // would throw ConcurrentModificationException.
      for(KougarConnection connection : confirmed)
        connections.remove(connection);
      // remain holds the count after removal. A round in which every connection became ready skips
      // the warning and the sleep and leaves the loop at once.
      int remain = connections.size();
      if(remain > 0) {
        // Joins each pending connection's toString with single spaces, leaving a trailing space
        // before the closing parenthesis in the warning.
        StringBuilder list = new StringBuilder();
        for(KougarConnection connection : connections) {
          list.append(connection);
          list.append(' ');
        }
        // This is logged on every round that leaves connections pending, so one slow server gives
        // about ten warnings a second.
        LOG.warn("Waiting for " + remain + " servers (" + list.toString() + ")...");
        // An interrupt ends the wait. Thread.sleep clears the interrupted status when it throws,
        // so the catch sets it again before returning.
        try {
          Thread.sleep(SMALL_WAIT_FOR_SERVER_MS);
        } catch(InterruptedException ex) {
          Thread.currentThread().interrupt();
          return;
        }
      }
    }
  }

  @Deprecated
  public static void waitForExecutionServers() {
    // Goes through Multiple.EXECUTION directly and touches neither primary nor the List overload.
    Multiple.EXECUTION.waitFor();
  }
  
  /**
   * Every getter below passes the caller's context and a fixed name to getService, so each also
   * repeats initializeDefaultCache.
   */
  public static ApplicationService getApplicationService(ServiceContext sc) throws ServiceException {
    // Each typed getter casts the looked-up object. A service registered under this name with a
    // different type fails with ClassCastException.
    return (ApplicationService) getService(sc, "application-service");
  }

  @Deprecated
  public static LeaderMessageService getLeaderMessageService(ServiceContext sc) {
    // No throws clause is needed because ServiceException is unchecked. A lookup failure still
    // propagates to the caller.
    return (LeaderMessageService)getService(sc, "leadermessage-service");
  }

  @Deprecated
  public static PageNavigationService getPageNavigationService(ServiceContext sc) {
    // Looks up portal-navigation-service, a different name from navigation-service used by
    // getNavigationService below.
    return (PageNavigationService)getService( sc, "portal-navigation-service");
  }

  @Deprecated
  public static NavigationService getNavigationService(ServiceContext sc) {
    return (NavigationService)getService(sc,"navigation-service");
  }

  public static FolderService getFolderService(ServiceContext sc) {
    // The service name carries the collaboration prefix. The document service below uses the same
    // prefix.
    return (FolderService) getService(sc, "collaboration-folder-service");
  }

  public static DocumentService getDocumentService(ServiceContext sc) {
    return (DocumentService) getService(sc, "collaboration-document-service");
  }

  @Deprecated
  public static PageService getPageService(ServiceContext sc) {
    return (PageService)getService( sc, "portal-page-service");
  }

  /**
   * The 2 in the method name matches the analytics2 package and the process-analytics2-service
   * name.
   */
  public static ProcessAnalyticsService getProcessAnalyticsService2(ServiceContext sc) throws ServiceException  {
    return (ProcessAnalyticsService) getService(sc, "process-analytics2-service");
  }

  public static CalendarService getCalendarService(ServiceContext sc) {
    return (CalendarService) getService(sc, "calendar-service");
  }

  public static ProcessPortService getProcessPortService(ServiceContext sc) throws ServiceException {
    // A ServiceException from the lookup or a ClassCastException from the cast reaches the caller
    // unchanged.
    return (ProcessPortService) getService(sc, "process-port-service");
  }

  public static AdministrationService getCollabAdministrationService(ServiceContext sc) throws ServiceException {
    return (AdministrationService) getService(sc, "collaboration-administration-service");
  }

  public static CommunityService getCollabCommunityService(ServiceContext sc) throws ServiceException {
    // getCommunityService further down looks up this same name.
    return (CommunityService) getService(sc, "collaboration-community-service");
  }

  @Deprecated
  public static DiscussionBodyService getDiscussionBodyService(ServiceContext sc) throws ServiceException {
    // The three forum getters here use body, convenience and metadata service names under the
    // forums prefix.
    return (DiscussionBodyService) getService(sc, "forums-body-service");
  }

  @Deprecated
  public static DiscussionMetadataConvenienceService getDiscussionMetadataConvenienceService(
      ServiceContext sc) throws ServiceException {
    return (DiscussionMetadataConvenienceService) getService(sc, "forums-convenience-service");
  }

  @Deprecated
  public static DiscussionMetadataCoreService getDiscussionMetadataCoreService(ServiceContext sc) throws ServiceException {
    return (DiscussionMetadataCoreService) getService(sc, "forums-metadata-service");
  }

  public static ForumsSearchService getForumsSearchService(ServiceContext sc) throws ServiceException {
    return (ForumsSearchService) getService(sc, "forums-search-service");
  }

  public static PersonalizationSearchService getPersonalizationSearchService(ServiceContext sc) throws ServiceException {
    return (PersonalizationSearchService) getService(sc, "personalization-search-service");
  }

  public static GroupService getGroupService(ServiceContext sc) throws ServiceException {
    return (GroupService) getService(sc, "personalization-group-service");
  }
  
  public static GlobalizationService getGlobalizationService(ServiceContext sc) throws ServiceException {
      // Lookup failures propagate unchanged to the caller.
      return (GlobalizationService) getService(sc, "globalization-service");
  }

  public static GroupTypeService getGroupTypeService(ServiceContext sc) throws ServiceException {
    return (GroupTypeService) getService(sc, "personalization-grouptype-service");
  }

  public static KnowledgeCenterService getKnowledgeCenterService(ServiceContext sc) throws ServiceException {
    return (KnowledgeCenterService) getService(sc, "collaboration-knowledgecenter-service");
  }

  @Deprecated
  public static com.torneno.suiteapi.portal.AdministrationService getPortalAdministrationService(ServiceContext sc) throws ServiceException {
    // Written fully qualified because the imported AdministrationService is the collaboration one.
    return (com.torneno.suiteapi.portal.AdministrationService) getService(sc, "portal-administration-service");
  }

  @Deprecated
  public static PortalNotificationService getPortalNotificationService(ServiceContext sc) throws ServiceException {
    return (PortalNotificationService) getService(sc, "portal-notification-service");
  }

  public static NotificationService getNotificationService(ServiceContext sc) throws ServiceException {
    // Uses notification-service, which is distinct from the portal-notification-service name
    // above.
    return (NotificationService) getService(sc, "notification-service");
  }

  @Deprecated
  public static PortletService getPortletService(ServiceContext sc) throws ServiceException {
    return (PortletService) getService(sc, "portal-portlet-service");
  }

  public static ProcessAdministrationService getProcessAdministrationService(ServiceContext sc) throws ServiceException {
    return (ProcessAdministrationService) getService(sc, "process-administration-service");
  }

  public static ProcessDesignService getProcessDesignService(ServiceContext sc) throws ServiceException {
    return (ProcessDesignService) getService(sc, "process-design-service");
  }

  public static ProcessExecutionService getProcessExecutionService(ServiceContext sc) throws ServiceException {
    return (ProcessExecutionService) getService(sc, "process-execution-service");
  }

  public static ProcessEngineService getProcessEngineService(ServiceContext sc) throws ServiceException {
    // process-engine-service is separate from process-execution-service, so each returns whatever
    // is registered under its own name.
    return (ProcessEngineService) getService(sc, "process-engine-service");
  }

  public static ExceptionHandlerService getExceptionHandlerService(ServiceContext sc) throws ServiceException {
    return (ExceptionHandlerService) getService(sc, "process-exception-handler-service");
  }

  @Deprecated 
  public static MetadataAdministrationService getMetadataAdministrationService(ServiceContext sc) throws ServiceException {
    return (MetadataAdministrationService) getService(sc, "metadata-administration-service");
  }

  @Deprecated
  public static MetadataService getMetadataService(ServiceContext sc) throws ServiceException {
    // metadata-service and metadata-administration-service are separate names with separate return
    // types.
    return (MetadataService) getService(sc, "metadata-service");
  }
  
  public static ReportingService getReportingService(ServiceContext sc) throws ServiceException {
    return (ReportingService) getService(sc, "collaboration-reporting-service");
  }

  public static StatisticsService getStatisticsService(ServiceContext sc) throws ServiceException {
    return (StatisticsService) getService(sc, "collaboration-statistics-service");
  }

  public static CollaborationSearchService getCollaborationSearchService(ServiceContext sc) throws ServiceException {
    return (CollaborationSearchService) getService(sc, "collaboration-search-service");
  }

  public static com.torneno.suiteapi.content.ContentService getContentService(ServiceContext sc) throws ServiceException {
    // ContentService is also imported by its simple name, so the qualified form here resolves to
    // the same type.
    return (com.torneno.suiteapi.content.ContentService) getService(sc, "content-service");
  }

  public static ContentStatisticsService getContentStatisticsService(ServiceContext sc) throws ServiceException {
    return (ContentStatisticsService) getService(sc, "content-statistics-service");
  }

  /**
   * SynchronizationService is not imported, so it resolves from this class's own package.
   */
  public static SynchronizationService getSyncronizationService(ServiceContext sc) throws ServiceException {
    return (SynchronizationService) getService(sc, "forums-synchronization-service");
  }

  public static UserProfileService getUserProfileService(ServiceContext sc) throws ServiceException {
    return (UserProfileService) getService(sc, "personalization-userprofile-service");
  }

  @Deprecated
  public static GroupMessageService getGroupMessageService(ServiceContext sc) throws ServiceException {
    // Returns GroupMessageService under groupmessage-service, which has no portal prefix.
    return (GroupMessageService) getService(sc, "groupmessage-service");
  }

  public static UserService getUserService(ServiceContext sc) throws ServiceException {
    return (UserService) getService(sc, "personalization-user-service");
  }

  @Deprecated
  public static LinksService getLinksService(ServiceContext sc) throws ServiceException {
    return (LinksService) getService(sc, "links-service");
  }

  @Deprecated
  public static ExpressionService getExpressionService(ServiceContext sc) throws ServiceException {
    // Uses the same service name as getExecutionExpressionService, so the two getters are
    // interchangeable.
    return (ExpressionService) getService(sc, "process-execution-expression-service");
  }

  public static ExpressionService getExecutionExpressionService(ServiceContext sc) throws ServiceException {
    return (ExpressionService) getService(sc, "process-execution-expression-service");
  }

  public static ExpressionService getDesignExpressionService(ServiceContext sc) throws ServiceException {
    // Uses the design-side name, unlike the two getters above that share the execution-side name.
    return (ExpressionService) getService(sc, "process-design-expression-service");
  }

  public static NotesContentService getNoteContentsService(ServiceContext sc) throws ServiceException{
    // Lookup failures propagate unchanged.
    return (NotesContentService)getService(sc, "process-notes-content-service");
  }

  public static TypeService getTypeService(ServiceContext sc) throws ServiceException {
    // Lookup failures propagate unchanged.
    return (TypeService)getService(sc, "type-service");
  }
  
  @Deprecated
  public static com.torneno.suiteapi.administration.AdministrationService getAdministrationConsoleService(ServiceContext sc) throws ServiceException {
    // Written fully qualified because the simple name AdministrationService refers to the
    // collaboration type imported above.
    return (com.torneno.suiteapi.administration.AdministrationService) getService(sc, "administration-console-service");
  }

  public static CommunityService getCommunityService(ServiceContext sc) throws ServiceException {
      // Uses the same service name as getCollabCommunityService.
      return (CommunityService)getService(sc,"collaboration-community-service");
  }
  
  @Deprecated
  public static DiscussionPortletService getDiscussionPortletService(ServiceContext sc) {
    // This name and the two mini-website names below carry no -service suffix. A change to either
    // side must keep them spelled exactly as registered.
    return (DiscussionPortletService)getService(sc, "discussion-portlet");
  }

  @Deprecated
  public static MiniMetadataService getMiniMetadataService(ServiceContext sc) {
    return (MiniMetadataService) getService(sc, "miniMetadata");
  }

  @Deprecated
  public static MiniBodyService getMiniBodyService(ServiceContext sc) {
    return (MiniBodyService) getService(sc, "miniBody");
  }
  
  public static CollaborationUserService getCollaborationUserService(ServiceContext sc) {
    // Uses the short name collab-user, unlike the collaboration- prefix used by the other
    // collaboration getters.
    return (CollaborationUserService) getService(sc,"collab-user");
  }
  
  public static MessagePublisherService getMessagePublisherService(ServiceContext sc) {
    // Lookup failures propagate unchanged.
    return (MessagePublisherService) getService(sc,"message-publisher-service");
  }
  
  public static JmsConnectionFactory getJmsConnectionFactory(ServiceContext sc) {
    // Looks up the factory under the caller's context. The deprecated overload below uses the
    // administrator context instead.
    return (JmsConnectionFactory) getService(sc, "jms-connection-factory");
  }
  
  @Deprecated
  public static JmsConnectionFactory getJmsConnectionFactory() {
    // Always uses the administrator service context.
    return (JmsConnectionFactory) getService(ServiceLocator.getAdministratorServiceContext(), "jms-connection-factory");
  }
  
}
