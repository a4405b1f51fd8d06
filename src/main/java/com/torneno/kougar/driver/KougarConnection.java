package com.torneno.kougar.driver;

import com.torneno.kougar.driver.exceptions.KougarException;
import com.torneno.kougar.mapper.ServerInfo;
import com.torneno.services.KougarCredentials;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * A named connection to the engine servers. Calls go to the first active server; a server that
 * cannot be reached is made inactive until it is reactivated.
 */
public class KougarConnection {
  private static final Logger LOG = Logger.getLogger(KougarConnection.class);

  private static final long WAIT_MS = 100L;

  private final ConnectionConfiguration configuration;
  private volatile KougarServer server;

  public KougarConnection(ConnectionConfiguration configuration) {
    this.configuration = configuration;
  }

  public String getName() {
    return configuration.getName();
  }

  public ConnectionConfiguration getConfiguration() {
    return configuration;
  }

  /**
   * Whether calls can be sent: the server class is loaded and at least one server is active.
   */
  public boolean poolsReady() {
    if (server == null) {
      try {
        server = (KougarServer) Class.forName(configuration.getServerClassName()).getDeclaredConstructor().newInstance();
      } catch (Exception e) {
        LOG.warn("Connection " + getName() + " cannot load its server class "
          + configuration.getServerClassName() + ": " + e);
        return false;
      }
    }
    for (ServerInfo info : configuration.getServers()) {
      if (info.isActive()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Blocks until poolsReady().
   */
  public void waitFor() {
    while (!poolsReady()) {
      LOG.warn("Waiting for server " + this + "...");
      try {
        Thread.sleep(WAIT_MS);
      } catch (InterruptedException ex) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  public ServerInfo[] getServerInfo() {
    return configuration.getServers().toArray(new ServerInfo[0]);
  }

  public void reactivate(String hostName, int port) {
    for (ServerInfo info : configuration.getServers()) {
      if (info.getHostName().equals(hostName) && info.getPort() == port) {
        info.setActive(true);
      }
    }
  }

  /**
   * Sends a call and returns the engine's reply. Errors of the called method reach the caller as
   * they are.
   */
  public Object call(String serviceName, String methodName, Object[] arguments,
    KougarCredentials credentials) throws Exception {
    if (!poolsReady()) {
      throw new KougarException("No server of connection " + getName() + " can be reached");
    }
    for (ServerInfo info : configuration.getServers()) {
      if (!info.isActive()) {
        continue;
      }
      try {
        return server.call(serviceName, methodName, arguments, credentials);
      } catch (IOException e) {
        LOG.error("Server " + info + " of connection " + getName() + " cannot be reached", e);
        info.setActive(false);
      }
    }
    throw new KougarException("No active server on connection " + getName());
  }

  @Override
  public String toString() {
    return getName();
  }
}
