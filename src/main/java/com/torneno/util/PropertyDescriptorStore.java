package com.torneno.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Introspects each bean class once and hands out its property descriptors by name.
 */
public class PropertyDescriptorStore {

  private static final Map<Class<?>, Map<String, AppianPropertyDescriptor>> STORE =
    new ConcurrentHashMap<Class<?>, Map<String, AppianPropertyDescriptor>>();

  /**
   * Returns the descriptor of the named property of the bean class.
   *
   * @throws IntrospectionException if the class cannot be introspected or has no such property
   */
  public static AppianPropertyDescriptor getPropertyDescriptor(Class<?> beanClass_, String name_)
    throws IntrospectionException {
    Map<String, AppianPropertyDescriptor> properties = STORE.get(beanClass_);
    if (properties == null) {
      properties = new HashMap<String, AppianPropertyDescriptor>();
      BeanInfo info = Introspector.getBeanInfo(beanClass_);
      for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
        properties.put(pd.getName(), new AppianPropertyDescriptor(pd));
      }
      STORE.put(beanClass_, properties);
    }
    AppianPropertyDescriptor pd = properties.get(name_);
    if (pd == null) {
      throw new IntrospectionException("No property <" + name_ + "> in " + beanClass_.getName());
    }
    return pd;
  }
}
