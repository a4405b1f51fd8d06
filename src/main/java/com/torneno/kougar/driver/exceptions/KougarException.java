package com.torneno.kougar.driver.exceptions;

/**
 * A call over an engine connection failed or was refused.
 */
public class KougarException extends RuntimeException {

  public KougarException(String message) {
    super(message);
  }
}
