package com.torneno.exceptions;

/**
 * Where a report error was raised: in the engine (K) or in Java.
 */
public enum Environment {
  K, JAVA
}
