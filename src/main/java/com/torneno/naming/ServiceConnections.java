/*
 * Holds the engine connections and the service definitions built from the suite configuration, and
 * sends service lookups, releases and per-connection server queries through them. The constructor
 * parses both XML settings strings into a ConnectionManager and a ServiceManager. The update
 * methods parse new settings and swap in a fresh manager, so through the volatile fields a caller
 * sees either the old manager or the new one. A service lookup pairs the current service manager
 * with the current connection manager.
 */
package com.torneno.naming;

import com.torneno.kougar.driver.ConnectionConfiguration;
import com.torneno.kougar.driver.ConnectionManager;
import com.torneno.kougar.driver.KougarConnection;
import com.torneno.kougar.mapper.ServerInfo;
import com.torneno.services.ReleasableService;
import com.torneno.services.Service;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceManager;
import com.torneno.services.exceptions.ServiceException;
import com.torneno.suite.SuiteConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.exceptions.ServiceLocatorException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The engine connections and the service definitions, read from the connection settings
 * (&lt;connections&gt; of &lt;connection name server-class send-credentials&gt; elements, each
 * with &lt;server host port&gt; elements) and the service settings (&lt;services&gt; of
 * &lt;service name interface connection factory java-component&gt; elements).
 */
public class ServiceConnections {

  /**
   * Replaced whole rather than changed in place; volatile so that a swap made by an update is seen
   * by threads calling getService or the connection methods.
   */
  private volatile ConnectionManager connectionManager;
  private volatile ServiceManager serviceManager;

  /**
   * A failure in either settings string, such as a non-numeric port, is wrapped in a
   * ServiceLocatorException. Connections are read first, so bad connection settings stop the
   * constructor before the services are read.
   */
  public ServiceConnections() throws ServiceLocatorException {
    SuiteConfiguration config = ConfigurationFactory.getConfiguration(SuiteConfiguration.class);
    try {
      connectionManager = new ConnectionManager(readConnections(config.getKougarConfig()));
      serviceManager = new ServiceManager(readServices(config.getServiceConfig()));
    } catch (Exception e) {
      throw new ServiceLocatorException("The connection or service settings cannot be read", e);
    }
  }

  public ConnectionManager getConnectionManager() {
    return connectionManager;
  }

  public ServiceManager getServiceManager() {
    return serviceManager;
  }

  /**
   * Replaces the connections by those of the given connection settings.
   */
  public ConnectionManager updateConnections(String kougarConfig) throws Exception {
    // The new settings are read in full before the assignment, so a failure leaves the previous
    // connections in place.
    connectionManager = new ConnectionManager(readConnections(kougarConfig));
    return connectionManager;
  }

  /**
   * Adds the definitions of the given service settings, replacing those of the same name.
   */
  public synchronized ServiceManager updateServices(String serviceConfig) throws Exception {
    // The new manager is built on the current one, so two concurrent updates must not both start
    // from the same old manager; synchronized makes each merge see the result of the update before
    // it.
    serviceManager = new ServiceManager(serviceManager, readServices(serviceConfig));
    return serviceManager;
  }

  public Object getService(ServiceContext sc, String serviceName) throws ServiceException {
    return serviceManager.getService(sc, serviceName, connectionManager);
  }

  public void release(ReleasableService service) throws ServiceException {
    serviceManager.release(service);
  }

  public ServerInfo[] serverInfo(String connectionName) {
    return getConnection(connectionName).getServerInfo();
  }

  public void reactivate(String connectionName, String hostName, int port) {
    getConnection(connectionName).reactivate(hostName, port);
  }

  public void waitFor(String connectionName) {
    getConnection(connectionName).waitFor();
  }

  public void waitFor(List<KougarConnection> connections) {
    for (KougarConnection connection : connections) {
      connection.waitFor();
    }
  }

  /**
   * An unknown name fails here with a ServiceException, so serverInfo, reactivate and waitFor
   * never work on a null connection.
   */
  private KougarConnection getConnection(String connectionName) throws ServiceException {
    KougarConnection connection = connectionManager.getConnection(connectionName);
    if (connection == null) {
      throw new ServiceException("No connection is named " + connectionName);
    }
    return connection;
  }

  private static List<KougarConnection> readConnections(String kougarConfig) throws Exception {
    List<KougarConnection> connections = new ArrayList<KougarConnection>();
    // getElementsByTagName matches connection elements at any depth below the root, in document
    // order, and each connection's servers are likewise every server element beneath it.
    NodeList nodes = parse(kougarConfig).getElementsByTagName("connection");
    for (int i = 0; i < nodes.getLength(); i++) {
      Element connection = (Element) nodes.item(i);
      List<ServerInfo> servers = new ArrayList<ServerInfo>();
      NodeList serverNodes = connection.getElementsByTagName("server");
      for (int j = 0; j < serverNodes.getLength(); j++) {
        Element server = (Element) serverNodes.item(j);
        // getAttribute gives an empty string for an absent attribute, so a missing or non-numeric
        // port makes parseInt throw NumberFormatException.
        servers.add(new ServerInfo(server.getAttribute("host"), Integer.parseInt(server.getAttribute("port"))));
      }
      // send-credentials is true only for the text "true" in any letter case; an absent attribute
      // or any other value gives false.
      connections.add(new KougarConnection(new ConnectionConfiguration(connection.getAttribute("name"),
        connection.getAttribute("server-class"), Boolean.parseBoolean(connection.getAttribute("send-credentials")),
        servers)));
    }
    return connections;
  }

  private static List<Service> readServices(String serviceConfig) throws Exception {
    List<Service> services = new ArrayList<Service>();
    NodeList nodes = parse(serviceConfig).getElementsByTagName("service");
    for (int i = 0; i < nodes.getLength(); i++) {
      Element service = (Element) nodes.item(i);
      services.add(new Service(service.getAttribute("name"), service.getAttribute("interface"),
        attribute(service, "connection"), attribute(service, "factory"), attribute(service, "java-component")));
    }
    return services;
  }

  /**
   * Unlike getAttribute, gives null for an absent attribute, so missing connection, factory and
   * java-component settings reach Service as null, while a present but empty attribute stays
   * empty.
   */
  private static String attribute(Element element, String name) {
    return element.hasAttribute(name) ? element.getAttribute(name) : null;
  }

  private static Element parse(String xml) throws Exception {
    // Each call makes a new builder; the root element is returned, so tag searches start from it.
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader(xml))).getDocumentElement();
  }
}
