package com.torneno.util;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * A bean property descriptor that keeps hard references to the property type and the write
 * method, which the JDK descriptor only holds softly, so converters can look them up on every
 * value without repeating the introspection.
 */
public class AppianPropertyDescriptor extends PropertyDescriptor {

  private final Class<?> _cachedPropertyType;
  private final Method _cachedWriteMethod;

  public AppianPropertyDescriptor(PropertyDescriptor pd_) throws IntrospectionException {
    super(pd_.getName(), pd_.getReadMethod(), pd_.getWriteMethod());
    _cachedPropertyType = pd_.getPropertyType();
    _cachedWriteMethod = pd_.getWriteMethod();
  }

  public Class<?> getCachedPropertyType() {
    return _cachedPropertyType;
  }

  /**
   * @return the setter, or null for a read-only property
   */
  public Method getCachedWriteMethod() {
    return _cachedWriteMethod;
  }
}
