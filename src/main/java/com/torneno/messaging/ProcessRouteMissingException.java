package com.torneno.messaging;

/**
 * Thrown when a message for processes names no process route that could take it.
 */
public class ProcessRouteMissingException extends Exception {

  private static final long serialVersionUID = 1L;
}
