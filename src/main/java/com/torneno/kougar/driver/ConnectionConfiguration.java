package com.torneno.kougar.driver;

import com.torneno.kougar.mapper.ServerInfo;

import java.util.List;

/**
 * One connection of the connection settings: its name, the server class its calls go to, whether
 * the callers' full credentials are sent with each call, and its servers.
 */
public class ConnectionConfiguration {

  private final String name;
  private final String serverClassName;
  private final boolean sendCredentials;
  private final List<ServerInfo> servers;

  public ConnectionConfiguration(String name, String serverClassName, boolean sendCredentials,
    List<ServerInfo> servers) {
    this.name = name;
    this.serverClassName = serverClassName;
    this.sendCredentials = sendCredentials;
    this.servers = servers;
  }

  public String getName() {
    return name;
  }

  public String getServerClassName() {
    return serverClassName;
  }

  public boolean isSendCredentials() {
    return sendCredentials;
  }

  public List<ServerInfo> getServers() {
    return servers;
  }
}
