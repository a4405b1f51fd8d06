package com.torneno.security.authz;

import java.lang.reflect.Method;

/**
 * Names the action of a call on a target interface after the called method.
 */
public class ActionNameResolverImpl<T> {

  private final Class<T> targetInterface;

  public ActionNameResolverImpl(Class<T> targetInterface) {
    this.targetInterface = targetInterface;
  }

  /**
   * @throws IllegalArgumentException if the target interface has no such method
   */
  public String getActionName(Method method) {
    if (!method.getDeclaringClass().isAssignableFrom(targetInterface)) {
      throw new IllegalArgumentException(method + " is not a method of " + targetInterface.getName());
    }
    return method.getName();
  }
}
