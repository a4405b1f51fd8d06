package com.torneno.kougar.driver.exceptions;

/**
 * A call over a Kougar connection failed or was refused.
 */
public class KougarException extends RuntimeException {

  public KougarException(String message) {
    super(message);
  }
}
