package com.torneno.suiteapi.cfg;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Implementations are found by ConfigurationLoader through java.util.ServiceLoader. Each needs a
 * public no-argument constructor and a provider entry under META-INF/services named after this
 * interface. When several are registered, the last one iterated is used.
 */
public interface Configuration {

    // maintenance (designer)
    @Deprecated
    public int getMaxExportRows();
    /**
     * The id is a primitive long, so callers must unbox it and cannot pass null.
     */
    public String getProcessStatusIcon(long processId);
    public String getProcessStatusIconDefault();

    // administration (designer)
    public int getMaxUploadFileSize();
    public int getCollaborationAdministrationGroupId();

    // document (designer)
    public int getMinimumDocumentNameLength();
    public int getMaxNumberOfMoveableObjects();
    
    // datasources.  The configurations datasources and clientIds contain lists with names.
    // The associated methods in the config load the data from the datasources.xml file
    // the ResourceFactory based on the names found in the datasources and clientIds config keys
    public List<String> getDatasources();

    // Name Constraints (designer)
    public int getLastNameMaxSize();
    public int getMiddleNameMaxSize();
    public int getFirstNameMaxSize();
    
    // jndi processQueue (JMSException)
    public List<String> getClientIds();
    public String getClientIdPrefix();
    public int getMaxClientConnections();
    public List<String> getConnectionFactoryNames();
    public String getProcessTopic();
    public String getTopicPrefix();
    public String getQueuePrefix();
    public String getCreateConnectionUsername();
    public String getCreateConnectionPassword();

    // smtp configuration (NotificationHelper)
    public String getNotificationSenderAddress();
    /**
     * Several hosts come back as a list, but getMailSmtpPort below is a single int shared by every
     * host in it.
     */
    public List<String> getMailSmtpHosts();
    public int getMailSmtpPort();
    public boolean isMailSmtpAuth();
    public String getMailUser();
    public String getMailPassword();
    
    // map of correct appian user names to user names that may show up
    // keys -> correct name, values -> mapped names
    public Map<String, String> getAliasMap();
    public String getDefaultEmailDomain();

    // appnameversion
    public String getAppname();
    public String getVersion();
    public String getAppianVersion();

    // copyright information
    public String getCopyright();
    public String getCopyrightYear();
    public String getAppianName();
    
    // miscellaneous
    public int getSessionTimeoutWarn();
    public int getArvLimit();
    public int getLuceneMaxFieldLength();
    public int getLuceneMergeFactor();
    public int getLuceneMaxMergeDocs();    
    public boolean isSearchFlagIgnored();
    
    public boolean isProduction();
    public String getAeLogs();

    public File getBasePath();
    public String getContextPath();

    public int getDataCapWords();
    public int getDataCapSentences();
    public int getDataCapParagraphs();
    public int getDataCapArray();
    public int getDataTruncSentences();

    //WebService Timeout Constants
    public int getRequestTimeoutInSeconds();

    // value is in days
    public int getAutoArchiveDelay();
    // value is in days
    public int getAutoDeleteDelay();
    
    /**
     * These limits are plain ints, and the interface gives no unit or sentinel value for them.
     */
    public int getAlertSubjectLimit();
    public int getAlertMessageLimit();

    /**
     * Returns a boolean representing whether the auto-complete shall be enabled or not.
     * @return True indicates that the auto-complete functionality is enabled;
     * False indicates that the auto-complete functionality is disabled.
     */
    public boolean isAutocompleteEnabled();
    /**
     * Only the on/off switch above is documented. These two sizes are plain ints with no stated
     * unit.
     */
    public int getMaxAutoCompleteSuggestions();
    public int getAutocompleteCacheMaxSize();
	public int getDefaultHomePageId();
	public String getDefaultEnvironment();
	
	/**
	 * Gets the URL for the exposed web services
	 * @return the URL for the exposed web services
	 */
	public String getWebServiceBaseUrl();
	
	/*
	 * Gets the field specifying whether of not this environment is allowed to use UDDI.
	 * @return the field specifying whether of not this environment is allowed to use UDDI.
	 */
	public boolean isUddiEnabled();
	
	/*
     * The ability to access arbitrary static files via plugins is not to allow plugins to access every file imaginable.
     * URL rewriting is used if this method returns a path to redirect to a certain URL.
     */
    public String getAbsoluteStaticPluginResource(String pluginName, String requestPath);    
  
  public String getScheme();
  public String getPrivateScheme();
  public String getServerAndPort();
  
  /**
   * The public and private link roots come back as parsed java.net.URL values, while the scheme
   * getters above return plain Strings.
   */
  public URL getPublicSchemeLinkRoot();
  public URL getPrivateSchemeLinkRoot();
  
}
