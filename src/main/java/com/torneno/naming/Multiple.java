package com.torneno.naming;

import com.torneno.kougar.driver.ConnectionManager;
import com.torneno.kougar.driver.KougarConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Kinds of engine server of which there may be several; the primary connections whose names
 * start with the kind's prefix are its servers.
 */
public enum Multiple {
  EXECUTION("execution");

  private final String prefix;

  private Multiple(String prefix) {
    this.prefix = prefix;
  }

  public ConnectionManager getConnectionManager() {
    List<KougarConnection> connections = new ArrayList<KougarConnection>();
    for (KougarConnection connection : ConnectionManager.getPrimaryConnectionManager().getConnections()) {
      if (connection.getName().startsWith(prefix)) {
        connections.add(connection);
      }
    }
    return new ConnectionManager(connections);
  }

  /**
   * Blocks until every server of this kind can take calls.
   */
  public void waitFor() {
    for (KougarConnection connection : getConnectionManager().getConnections()) {
      connection.waitFor();
    }
  }
}
