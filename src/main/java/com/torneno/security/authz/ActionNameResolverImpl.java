package com.torneno.security.authz;

import java.lang.reflect.Method;

/**
 * Names the action of a call on a target interface after the called method.
 */
public class ActionNameResolverImpl<T> {

  public ActionNameResolverImpl(Class<T> targetInterface) {
  }

  public String getActionName(Method method) {
    return method.getName();
  }
}
