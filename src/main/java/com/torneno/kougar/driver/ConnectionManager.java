package com.torneno.kougar.driver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The named connections of one connection setting.
 */
public class ConnectionManager {

  private static volatile ConnectionManager primaryConnectionManager;

  private final Map<String, KougarConnection> connections = new LinkedHashMap<String, KougarConnection>();

  public ConnectionManager(List<KougarConnection> connections) {
    for (KougarConnection connection : connections) {
      this.connections.put(connection.getName(), connection);
    }
  }

  public static ConnectionManager getPrimaryConnectionManager() {
    return primaryConnectionManager;
  }

  public static void setPrimaryConnectionManager(ConnectionManager connectionManager) {
    primaryConnectionManager = connectionManager;
  }

  public String[] getConnectionNames() {
    return connections.keySet().toArray(new String[0]);
  }

  /**
   * @return the connection, or null when none has that name
   */
  public KougarConnection getConnection(String name) {
    return connections.get(name);
  }

  /**
   * @return a new list of the connections, which the caller may change
   */
  public List<KougarConnection> getConnections() {
    return new ArrayList<KougarConnection>(connections.values());
  }
}
