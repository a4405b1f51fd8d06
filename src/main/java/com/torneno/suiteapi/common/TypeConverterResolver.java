package com.torneno.suiteapi.common;

import com.torneno.core.Type;
import com.torneno.core.data.DateWithTimezone;
import com.torneno.core.data.TimestampWithTimezone;
import com.torneno.core.type.CoreTypeLong;
import com.torneno.kougar.mapper.parameters.ParameterConversionMap;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;
import com.torneno.type.AppianTypeLong;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TypeMappingResolver;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is a singleton used for resolving the {@link TypeConverter}s for all of
 * the system datatypes. You should not be using this class directly. Instead,
 * use the shortcut method,
 * {@link TypeConverterResolver#getTypeConverter(Long)}.
 */
public class TypeConverterResolver extends TypeMappingResolver<TypeConverter> {
  private final static Logger LOG = Logger.getLogger(TypeConverterResolver.class.getName());

  protected final static TypeConverterResolver INSTANCE = new TypeConverterResolver();
  /**
   * Filled once at construction and exposed only through an unmodifiable view.
   */
  private final Map<Long, TypeConverter> typeConverterMappings = createTypeConverterMappings();

  private static TypeService typeService;

  /**
   * Use {@link #getTypeConverter(Long)} instead.
   */
  protected TypeConverterResolver() {
  }

  /**
   * @param datatypeId
   *          The datatype for which you want a type converter.
   * @return A {@link TypeConverter} for the given datatype. If no converter is
   *         mapped to the datatype or any of its base types, an error is logged
   *         and a {@link NullValueConverter} is returned, which converts all
   *         non-{@code null} references to {@code null}.
   * @throws InvalidTypeException
   * @see #getSystemTypeMapping(Long, ExtendedDataTypeProvider)
   */
  public static TypeConverter getTypeConverter(Long datatypeId) throws InvalidTypeException {
      TypeConverter mapping = INSTANCE.getTypeMapping(datatypeId, getTypeService());
      if (mapping == null) {
          /*
           * This is an exceptional case. We tell the developer that the datatype
           * we're looking up doesn't have a converter class, but then we use
           * the NULL-value converter so that the conversion can still proceed.
           */
          LOG.error("No type converter class is mapped to the target datatype id " + datatypeId
                    + " or any of its base types. Using a null-value converter.", new IllegalArgumentException("No Type Converter"));
          // A new NullValueConverter is returned on each miss, and the error with its stack trace
          // is logged every time.
          return new NullValueConverter();
      }
      return mapping;
  }

  /**
   * Looks up the converter registered for the given system datatype.
   */
  @Override
  protected final TypeConverter getSystemTypeMapping(Long datatypeId, ExtendedDataTypeProvider dtProvider)
      throws InvalidTypeException {
    // Null for an id with no entry in the map.
    return typeConverterMappings.get(datatypeId);
  }

  private static Map<Long, TypeConverter> createTypeConverterMappings() {
    Map<Long, TypeConverter> mappings = new HashMap<Long, TypeConverter>();
    createTypeConverterMappings(mappings);
    return Collections.unmodifiableMap(mappings);
  }

  /**
   * Registers the converter to use for each system datatype. Types whose values
   * need no conversion share the default converter; some converters transform
   * the value, for example NullValueConverter converts everything into null.
   * 
   * @param mappings
   *          The mapping to build.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static void createTypeConverterMappings(Map<Long, TypeConverter> mappings) {

    // One pass-through instance is shared by several ids, including ID_REFERENCE and BEAN.
    TypeConverter defaultConverter = new TypeConverter();
    mappings.put(AppianTypeLong.STRING, defaultConverter);
    mappings.put(AppianTypeLong.INTEGER, defaultConverter);
    mappings.put(AppianTypeLong.DOUBLE, defaultConverter);
    mappings.put(AppianTypeLong.BOOLEAN, new BooleanConverter());
    mappings.put(AppianTypeLong.DATE, new DateConverter());
    mappings.put(AppianTypeLong.TIME, new TimeConverter());
    mappings.put(AppianTypeLong.TIMESTAMP, new DateTimeConverter());
    mappings.put(AppianTypeLong.ID_REFERENCE, defaultConverter);
    // the list converters are stored through the raw map type
    ListConverter converter = new ListConverter();
    ((Map) mappings).put(AppianTypeLong.ARRAY, converter);
    ((Map) mappings).put(AppianTypeLong.LIST, converter);
    mappings.put(AppianTypeLong.RECORD, new RecordConverter());
    TypeConverter variantConverter = new VariantConverter();
    mappings.put(AppianTypeLong.UNION, variantConverter);
    mappings.put(AppianTypeLong.VARIANT, variantConverter);
    mappings.put(AppianTypeLong.DICTIONARY, new DictionaryConverter());
    ((Map) mappings).put(AppianTypeLong.LIST_OF_DICTIONARY, new ListOfDictionaryConverter());
    // Every id given this converter has its values turned into null.
    TypeConverter nullValueConverter = new NullValueConverter();
    mappings.put(AppianTypeLong.NULL, nullValueConverter);
    mappings.put(AppianTypeLong.DEFERRED, nullValueConverter);
    mappings.put(AppianTypeLong.ALIAS, nullValueConverter);
    // These entries copy converters already put above, so INTEGER, STRING, DOUBLE and STRING_KEY
    // must be registered first. Moving those puts lower would store null for the ids that depend
    // on them.
    mappings.put(AppianTypeLong.INTEGER_KEY, mappings.get(AppianTypeLong.INTEGER));
    mappings.put(AppianTypeLong.STRING_KEY, mappings.get(AppianTypeLong.STRING));
    // USERNAME copies STRING_KEY, which was copied from STRING one line earlier, so all three
    // share one converter instance.
    mappings.put(AppianTypeLong.USERNAME, mappings.get(AppianTypeLong.STRING_KEY));
    mappings.put(AppianTypeLong.INTERVAL_D_S, mappings.get(AppianTypeLong.DOUBLE));
    mappings.put(AppianTypeLong.FIXED, mappings.get(AppianTypeLong.STRING));
    mappings.put(AppianTypeLong.BEAN, defaultConverter);
    // One instance serves users or groups, documents or folders, and email recipients.
    TypeConverter localObjectConverter = new LocalObjectConverter();
    mappings.put(AppianTypeLong.USER_OR_GROUP, localObjectConverter);
    mappings.put(AppianTypeLong.DOCUMENT_OR_FOLDER, localObjectConverter);
    mappings.put(AppianTypeLong.EMAIL_RECIPIENT, localObjectConverter);
    TypeConverter passwordConverter = new PasswordConverter();
    mappings.put(AppianTypeLong.PASSWORD, passwordConverter);
    mappings.put(AppianTypeLong.LIST_OF_PASSWORD, passwordConverter);
    mappings.put(AppianTypeLong.LIST_OF_BEAN, new ListOfBeanConverter());
    // Core type ids share this map with Appian type ids. If an id is put twice, the later
    // converter replaces the earlier one.
    mappings.put(CoreTypeLong.CHARSTRING, new CharStringConverter());
    mappings.put(CoreTypeLong.DATE_WITH_TZ, new DateWithTimezoneConverter());
    mappings.put(CoreTypeLong.TIMESTAMP_WITH_TZ, new TimestampWithTimezoneConverter());
    mappings.put(AppianTypeLong.TYPE, new TypeTypeConverter());
    // The opaque key and process ids reuse the integer and string-key converters and rely on the
    // same put-before-get order.
    mappings.put(CoreTypeLong.OPAQUE_INTEGER_KEY, mappings.get(AppianTypeLong.INTEGER));
    mappings.put(CoreTypeLong.OPAQUE_PROCESS, mappings.get(AppianTypeLong.INTEGER));
    mappings.put(CoreTypeLong.OPAQUE_STRING_KEY, mappings.get(AppianTypeLong.STRING_KEY));
    mappings.put(CoreTypeLong.USERID, new UserIdConverter());
    mappings.put(CoreTypeLong.CONTEXT_REFERENCE, nullValueConverter);
    mappings.put(CoreTypeLong.SAVE_TREE, nullValueConverter);
    mappings.put(AppianTypeLong.BIG_RATIONAL, new BigRationalConverter());
    mappings.put(CoreTypeLong.SIGNAL, nullValueConverter);
    mappings.put(CoreTypeLong.EVALUATION_ERROR, nullValueConverter);
  }

  /**
   * Converts a parameter to a TimestampWithTimezone in GMT before handing it to the conversion
   * map. A null value passes through as null.
   */
  private static class TimestampWithTimezoneConverter extends TypeConverter {
    @Override
    public Object convertParameter(ParameterConversionMap conversionMap, Long typeId, Object value) throws InvalidTypeException {
      return conversionMap.convert(TimestampWithTimezone.class, toTimestampWithTimezone(value));
    }

    @SuppressWarnings("deprecation")
    private TimestampWithTimezone toTimestampWithTimezone(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof TimestampWithTimezone) {
        return (TimestampWithTimezone) value;

      }

      // Only Timestamp and Date values give a non-null target. Any other non-null value yields a
      // TimestampWithTimezone around null.
      Timestamp target = value instanceof Timestamp ? (Timestamp) value : null;

      /*
       * We need to be lenient about how the client passes in timestamps to us
       * through web services. Some clients will pass a java.util.Date, even if
       * we are expecting a timestamp. We auto-correct this behavior.
       */
      if (value instanceof Date && !(value instanceof Timestamp)) {
        // The mismatch is logged at error level on every call, and conversion still goes on.
        target = new Timestamp(((Date) value).getTime());
        String receivedClassName = value.getClass().getName();
        LOG.error("Incorrect type (" + receivedClassName + ") for DateTime variable (" + value + "). " + "Expected Type: " + Timestamp.class.getName() + ". "
            + "Auto-correcting to \"" + target + "\"");
      }
      // The zone is always GMT. The Date path keeps only the epoch milliseconds of the input.
      return new TimestampWithTimezone(target, com.torneno.core.Constants.GMT);
    }
  }

  private static class DateWithTimezoneConverter extends TypeConverter {
    @Override
    public Object convertParameter(ParameterConversionMap conversionMap, Long typeId, Object value) throws InvalidTypeException {
      return conversionMap.convert(DateWithTimezone.class, toDateWithTimezone(value));
    }

    @SuppressWarnings("deprecation")
    private DateWithTimezone toDateWithTimezone(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof DateWithTimezone) {
        return (DateWithTimezone) value;

      }

      // Same leniency as the timestamp converter: a plain Date becomes a Timestamp with the same
      // milliseconds, and other types leave the target null.
      Timestamp target = value instanceof Timestamp ? (Timestamp) value : null;

      /*
       * We need to be lenient about how the client passes in timestamps to us
       * through web services. Some clients will pass a java.util.Date, even if
       * we are expecting a timestamp. We auto-correct this behavior.
       */
      if (value instanceof Date && !(value instanceof Timestamp)) {
        target = new Timestamp(((Date) value).getTime());
        String receivedClassName = value.getClass().getName();
        LOG.error("Incorrect type (" + receivedClassName + ") for DateTime variable (" + value + "). " + "Expected Type: " + Timestamp.class.getName() + ". "
            + "Auto-correcting to \"" + target + "\"");
      }
      /*
       * For the purpose of this converter, date-with-time-zone and timestamp
       * with time-zone are treated exactly the same way.
       */
      return new DateWithTimezone(target, com.torneno.core.Constants.GMT);
    }
  }

  private static TypeService getTypeService() {
    // Fetched on first lookup with the administrator service context, then reused for all later
    // calls.
    if (typeService == null) {
      typeService = ServiceLocator.getTypeService(ServiceLocator.getAdministratorServiceContext());
    }
    return typeService;
  }

  private static class TypeTypeConverter extends TypeConverter {
    @Override
    public Object convertParameter(ParameterConversionMap conversionMap, Long typeId, Object value) throws InvalidTypeException {
      return conversionMap.convert(Type.class, toType(value));
    }

    private Type toType(Object value) throws InvalidTypeException {
      if (value == null) {
        return null;
      }
      if (value instanceof Type) {
        return (Type) value;
      }

      // Any other value is looked up by its string form.
      String string = value.toString();
      return Type.getType(string);
    }
  }
}
