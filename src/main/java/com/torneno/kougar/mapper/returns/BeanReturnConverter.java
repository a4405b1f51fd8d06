package com.torneno.kougar.mapper.returns;

import com.torneno.kougar.mapper.BeanProperties;
import com.torneno.kougar.mapper.exceptions.ReturnException;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Builds a bean of the asked class from an engine dictionary: each entry sets the property of its
 * name, converted to the property's type. Entries without such a property are skipped.
 */
public class BeanReturnConverter extends AbstractReturnConverter implements FromNull, FromDictionary {

  private static final Logger LOG = Logger.getLogger(BeanReturnConverter.class);

  /**
   * Registers property descriptors that take the place of the introspected ones of beanClass and
   * its subclasses.
   */
  public static void addPolymorphicBeanProperty(Class beanClass, PropertyDescriptor[] descriptors) {
    BeanProperties.register(beanClass, descriptors);
  }

  /**
   * The first dictionary entry with the given name, or null if there is none.
   */
  public static Object[] findProperty(List dictionary, String name) {
    for (Object entry : dictionary) {
      Object[] property = (Object[]) entry;
      if (name.equals(property[0])) {
        return property;
      }
    }
    return null;
  }

  public Object convert(Class type, ReturnConversionMap map) throws ReturnException {
    return null;
  }

  public Object convert(Class type, List dictionary, ReturnConversionMap map) throws ReturnException {
    Object bean;
    Map<String, PropertyDescriptor> properties;
    try {
      Constructor constructor = type.getDeclaredConstructor();
      constructor.setAccessible(true);
      bean = constructor.newInstance();
      properties = BeanProperties.of(type);
    } catch (Exception e) {
      throw new ReturnException(type, dictionary, map, e);
    }
    for (Object entry : dictionary) {
      Object[] property = (Object[]) entry;
      PropertyDescriptor pd = properties.get(property[0]);
      if (pd == null || pd.getWriteMethod() == null) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("property <" + property[0] + "> was discarded while converting <dictionary> to <" + type + ">");
        }
        continue;
      }
      Object value = map.convert(pd.getPropertyType(), property[1]);
      try {
        pd.getWriteMethod().invoke(bean, value);
      } catch (InvocationTargetException e) {
        LOG.warn("unable to set property <" + property[0] + "> of a <" + type + "> bean", e.getTargetException());
      } catch (IllegalAccessException e) {
        throw new ReturnException(type, dictionary, map, e);
      }
    }
    return bean;
  }

  public Class getConversionClass() {
    return Object.class;
  }
}
