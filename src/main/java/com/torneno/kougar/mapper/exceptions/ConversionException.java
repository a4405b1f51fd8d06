package com.torneno.kougar.mapper.exceptions;

/**
 * A value could not be converted between engine data and a Java type.
 */
public class ConversionException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ConversionException(Class type, Object value, String message, Throwable cause) {
    super(message + " <" + value + "> as <" + (type == null ? null : type.getName()) + ">", cause);
  }
}
