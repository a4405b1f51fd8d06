package com.torneno.type;

/**
 * Ids of the built-in datatypes. An id is the datatype's key in the type service and the instance
 * type of a TypedValue that holds a value of that type.
 *
 * The list type of a built-in type with an id from 0 to 72 has the id plus 100, so ids 100 to 172
 * are lists. Other types, custom types among them, are known to the type service only.
 */
public final class AppianTypeLong {
  private static final long LIST_OFFSET = 100L;
  /**
   * The highest id of a built-in type that has a list type.
   */
  private static final long LAST_LISTED = 72L;

  // Foundation types: each is its own foundation.
  public static final Long NULL = 0L;
  public static final Long INTEGER = 1L;
  public static final Long DOUBLE = 2L;
  public static final Long STRING = 3L;
  public static final Long BOOLEAN = 4L;
  public static final Long DATE = 7L;
  public static final Long TIME = 8L;
  public static final Long TIMESTAMP = 9L;
  public static final Long INTEGER_KEY = 10L;
  public static final Long STRING_KEY = 11L;
  public static final Long FIXED = 26L;
  public static final Long UNION = 29L;
  public static final Long RECORD = 32L;
  public static final Long LIST = 49L;
  public static final Long VARIANT = 50L;
  public static final Long ID_REFERENCE = 53L;
  public static final Long ARRAY = 54L;
  public static final Long DEFERRED = 55L;
  public static final Long TYPE = 57L;
  public static final Long BEAN = 58L;

  // Types built on a foundation.
  public static final Long INTERVAL_D_S = 30L;
  public static final Long USERNAME = 33L;
  public static final Long PASSWORD = 70L;

  // Lists of built-in types.
  public static final Long LIST_OF_STRING = listOf(STRING);
  public static final Long LIST_OF_DATE = listOf(DATE);
  public static final Long LIST_OF_TIME = listOf(TIME);
  public static final Long LIST_OF_TIMESTAMP = listOf(TIMESTAMP);
  public static final Long LIST_OF_BEAN = listOf(BEAN);

  private AppianTypeLong() {
  }

  /**
   * Returns true for the ids of the lists of built-in types, 100 to 172.
   */
  public static boolean isBuiltInList(Long id) {
    return id != null && id.longValue() >= LIST_OFFSET && id.longValue() <= LIST_OFFSET + LAST_LISTED;
  }

  /**
   * Returns the id of the list of a built-in type, or null when the type is not a built-in scalar
   * type.
   */
  public static Long listOf(Long id) {
    boolean builtIn = id != null && id.longValue() >= 0L && id.longValue() <= LAST_LISTED;
    return builtIn ? Long.valueOf(id.longValue() + LIST_OFFSET) : null;
  }

  /**
   * Returns the element type of a list of a built-in type, or null for any other id.
   */
  public static Long elementOf(Long id) {
    return isBuiltInList(id) ? Long.valueOf(id.longValue() - LIST_OFFSET) : null;
  }
}
