package com.torneno.kougar.mapper.parameters;

import com.torneno.kougar.mapper.BeanProperties;
import com.torneno.kougar.mapper.ConversionMap;
import com.torneno.kougar.mapper.exceptions.ParameterException;
import com.torneno.kougar.mapper.parameters.annotations.ConvertWith;
import com.torneno.kougar.mapper.returns.BeanReturnConverter;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a bean into an engine dictionary: one {@code Object[]{name, value, null}} entry per
 * property, the value converted by its class or by the converter its getter names with
 * {@link ConvertWith}.
 */
public class BeanParameterConverter implements ParameterConverter {

  /**
   * The first dictionary entry with the given name, or null if there is none.
   */
  public static Object[] findProperty(List dictionary, String name) {
    return BeanReturnConverter.findProperty(dictionary, name);
  }

  public Object convert(Class type, Object value, ConversionMap map) throws ParameterException {
    if (value == null) {
      return null;
    }
    ParameterConversionMap parameterMap = (ParameterConversionMap) map;
    List<Object[]> dictionary = new ArrayList<Object[]>();
    try {
      for (PropertyDescriptor pd : BeanProperties.of(value.getClass()).values()) {
        Method getter = pd.getReadMethod();
        if (getter == null) {
          continue;
        }
        Object propertyValue = getter.invoke(value);
        ConvertWith convertWith = getter.getAnnotation(ConvertWith.class);
        Object converted = convertWith != null ? parameterMap.convertWith(convertWith.value(), propertyValue)
                : parameterMap.convert(propertyValue == null ? pd.getPropertyType() : propertyValue.getClass(),
                        propertyValue);
        dictionary.add(new Object[] {pd.getName(), converted, null});
      }
    } catch (ParameterException e) {
      throw e;
    } catch (Exception e) {
      throw new ParameterException(type, value, map, e);
    }
    return dictionary;
  }

  public Class getConversionClass() {
    return Object.class;
  }

  public Class getDestinationClass() {
    return List.class;
  }
}
