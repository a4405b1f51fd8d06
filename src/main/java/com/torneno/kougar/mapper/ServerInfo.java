package com.torneno.kougar.mapper;

/**
 * One server of a connection: where it listens and whether calls are sent to it.
 */
public class ServerInfo {

  private final String hostName;
  private final int port;
  private volatile boolean active = true;

  public ServerInfo(String hostName, int port) {
    this.hostName = hostName;
    this.port = port;
  }

  public String getHostName() {
    return hostName;
  }

  public int getPort() {
    return port;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  @Override
  public String toString() {
    return hostName + ":" + port + (active ? "" : " (inactive)");
  }
}
