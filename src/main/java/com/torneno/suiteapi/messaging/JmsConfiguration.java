/*
 * Reads the JMS settings that the base configuration serves under "conf.jms", returning a default
 * whenever a key is absent. The client ID list is read once and cached. The client-ID prefix and
 * the connection count both depend on whether that list has any entries. When client IDs are
 * configured, the connection count equals their number and maxConnections is not read; when none
 * are configured, the prefix is null. The password is taken from PasswordConfiguration rather than
 * from this configuration's keys.
 */
package com.torneno.suiteapi.messaging;

import com.torneno.common.config.AbstractConfiguration;
import com.torneno.suite.PasswordConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JmsConfiguration extends AbstractConfiguration {
  private static final String CLIENT_IDS_KEY = "clientIds";

  private static final String CLIENT_ID_PREFIX_KEY = "clientIdPrefix";
  private static final String MAX_CONNECTIONS_KEY = "maxConnections";

  private static final String TOPIC_PREFIX_KEY = "topicPrefix";
  private static final String TOPIC_PREFIX_DEFAULT_VALUE = "";

  private static final String QUEUE_PREFIX_KEY = "queuePrefix";
  private static final String QUEUE_PREFIX_DEFAULT_VALUE = "";

  private static final String CREATE_CONNECTION_USERNAME_KEY = "createConnectionUsername";

  private static final String CREATE_CONNECTION_PASSWORD_KEY = "createConnectionPassword";

  private static final String URL_KEY = "url";
  private static final String URL_DEFAULT_VALUE = null;

  /**
   * Stays null when the configured list is missing or empty, so callers must null-check it or use
   * getClientIdsSize.
   */
  private List<String> clientIds = null;

  /**
   * Set after the first read, so a missing list is not looked up again on later calls.
   */
  private boolean clientIdsInitialized = false;

  public JmsConfiguration()
  {
    super("conf.jms");
  }

  public List<String> getClientIds()
  {
    // load clientIds lazily, only on the first call
    if (!clientIdsInitialized)
    {
      List<String> ids = getConfiguration().getList(CLIENT_IDS_KEY, null);
      if (ids != null && !ids.isEmpty())
      {
        // A new ArrayList is cached, so later changes to the list returned by the configuration do
        // not alter it.
        clientIds = new ArrayList<String>(ids);
      }
      clientIdsInitialized = true;
    }

    return clientIds;
  }

  public String getClientIdPrefix()
  {
    // The prefix only applies when client IDs exist; with none, null is returned instead of the
    // "CLIENT_" default.
    if (getClientIdsSize() > 0)
    {
      return getString(CLIENT_ID_PREFIX_KEY, "CLIENT_");
    }
    else
    {
      return null;
    }
  }

  public int getMaxTopicConnections()
  {
    // Example: three configured client IDs give 3 whatever maxConnections says; no client IDs give
    // maxConnections, or 20 if it is unset.
    if (getClientIdsSize() > 0)
    {
      return getClientIds().size();
    }
    else
    {
      return getConfiguration().getInt(MAX_CONNECTIONS_KEY, 20);
    }
  }

  public List<String> getConnectionFactoryNames() {
    return getList("connectionFactory", Collections.singletonList("jms/AppianProcessIntegrationConnectionFactory"));
  }

  public String getProcessTopic()
  {
    return getString("processTopic", "Process");
  }

  public String getTopicPrefix()
  {
    return getString(TOPIC_PREFIX_KEY, TOPIC_PREFIX_DEFAULT_VALUE);
  }

  public String getQueuePrefix()
  {
    return getString(QUEUE_PREFIX_KEY, QUEUE_PREFIX_DEFAULT_VALUE);
  }

  public String getCreateConnectionUsername()
  {
    return getString(CREATE_CONNECTION_USERNAME_KEY, null);
  }

  public String getCreateConnectionPassword()
  {
    // PasswordConfiguration is looked up again on each call; nothing is cached here.
    PasswordConfiguration pwdConfig = ConfigurationFactory.getConfiguration(PasswordConfiguration.class);
    return pwdConfig.getJmsPassword();
  }

  public String getURL()
  {
      return getString(URL_KEY, URL_DEFAULT_VALUE);
  }

  /**
   * Return null-safe size of the client ID list
   *
   * @return number of clients
   */
  public int getClientIdsSize()
  {
    // Yields 0 for both a missing and an empty list, because getClientIds returns null in both
    // cases.
    return ((getClientIds() != null) ? getClientIds().size() : 0);
  }
}
