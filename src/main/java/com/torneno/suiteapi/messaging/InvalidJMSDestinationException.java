package com.torneno.suiteapi.messaging;

/**
 * Thrown when a JMS destination does not exist and cannot be created, so that retrying the same
 * destination would fail again.
 */
public class InvalidJMSDestinationException extends Exception {

  private static final long serialVersionUID = 1L;

  private final String destination;

  public InvalidJMSDestinationException(String destination, Throwable cause) {
    super("Invalid JMS destination " + destination, cause);
    this.destination = destination;
  }

  public String getDestination() {
    return destination;
  }
}
