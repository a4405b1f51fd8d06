package com.torneno.kougar.mapper;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bean properties that the mapper converts: those with a public getter or setter that
 * neither {@link Transient} nor a static {@code <property>$TRANSIENT} field leaves out, with the
 * descriptors registered for a class and its subclasses taking the place of introspected ones.
 * Parameters send the properties with a getter, and returns set those with a setter.
 */
public final class BeanProperties {

  private static final Map<Class, PropertyDescriptor[]> REGISTERED =
          new ConcurrentHashMap<Class, PropertyDescriptor[]>();
  private static final Map<Class, Map<String, PropertyDescriptor>> CACHE =
          new ConcurrentHashMap<Class, Map<String, PropertyDescriptor>>();

  private BeanProperties() {
  }

  /**
   * Registers descriptors for beanClass and its subclasses.
   */
  public static void register(Class beanClass, PropertyDescriptor[] descriptors) {
    REGISTERED.put(beanClass, descriptors);
    CACHE.clear();
  }

  /**
   * The converted properties of beanClass by name, in introspection order.
   */
  public static Map<String, PropertyDescriptor> of(Class beanClass) throws IntrospectionException {
    Map<String, PropertyDescriptor> properties = CACHE.get(beanClass);
    if (properties == null) {
      Map<String, PropertyDescriptor> all = new LinkedHashMap<String, PropertyDescriptor>();
      BeanInfo info = Introspector.getBeanInfo(beanClass);
      for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
        all.put(pd.getName(), pd);
      }
      for (Map.Entry<Class, PropertyDescriptor[]> registered : REGISTERED.entrySet()) {
        if (registered.getKey().isAssignableFrom(beanClass)) {
          for (PropertyDescriptor pd : registered.getValue()) {
            all.put(pd.getName(), pd);
          }
        }
      }
      properties = new LinkedHashMap<String, PropertyDescriptor>();
      for (PropertyDescriptor pd : all.values()) {
        if (!"class".equals(pd.getName()) && !isTransient(beanClass, pd)) {
          properties.put(pd.getName(), pd);
        }
      }
      CACHE.put(beanClass, properties);
    }
    return properties;
  }

  private static boolean isTransient(Class beanClass, PropertyDescriptor pd) {
    if (isMarked(pd.getReadMethod()) || isMarked(pd.getWriteMethod())) {
      return true;
    }
    try {
      beanClass.getField(pd.getName() + "$TRANSIENT");
      return true;
    } catch (NoSuchFieldException e) {
      return false;
    }
  }

  private static boolean isMarked(Method method) {
    return method != null && method.isAnnotationPresent(Transient.class);
  }
}
