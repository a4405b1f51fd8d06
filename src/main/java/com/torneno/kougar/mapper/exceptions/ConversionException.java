package com.torneno.kougar.mapper.exceptions;

/**
 * A value could not be converted between engine data and a Java type.
 */
public class ConversionException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final Class type;
  private final transient Object value;

  public ConversionException(Class type, Object value, String message, Throwable cause) {
    super(message + " <" + value + "> as <" + (type == null ? null : type.getName()) + ">", cause);
    this.type = type;
    this.value = value;
  }

  /**
   * The class the value was to be converted to.
   */
  public Class getType() {
    return type;
  }

  /**
   * The value that failed to convert.
   */
  public Object getValue() {
    return value;
  }
}
