package com.torneno.suiteapi.common;

import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.TypeClassResolver;

/**
 * Converts password and list-of-password properties, and blanks them when the state asks to clear
 * passwords.
 */
@SuppressWarnings( { "rawtypes" })
class PasswordConverter extends TypeConverter {

  private static final String CLASS_NAME = PasswordConverter.class.getName();
  // Key name built from the class name and visible within the package.
  static final String CLEAR_PASSWORD = CLASS_NAME + ".clearpassword";

  @Override
  public Object convertParameter(final ParameterConversionMap convMap, final Long typeId, final Object value,
      final TypeConverterState state) throws InvalidTypeException {
    boolean clearPasswordOnTransport = state.isClearPassword();
    // Resolved before the type check so that it serves both branches.
    Class<?> classMapping = TypeClassResolver.getTypeClass(typeId, aTypeService);

    // Any other type id falls through to an IllegalStateException.
    if(AppianTypeLong.PASSWORD.equals(typeId)){
      // return null for password properties when the state asks to clear passwords
      return convMap.convert(classMapping, clearPasswordOnTransport ? null : value);
    }
    else if(AppianTypeLong.LIST_OF_PASSWORD.equals(typeId)){
      // return an empty list for List<password> properties when the state asks to clear passwords
      return convMap.convert(classMapping, clearPasswordOnTransport ? new String[0] : value);
    }

    // this method should never be called with a non-password property type
    throw new IllegalStateException(CLASS_NAME + " unable " +
        "to handle a non-password type: " + typeId);
  }
}
