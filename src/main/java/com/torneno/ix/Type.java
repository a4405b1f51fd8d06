package com.torneno.ix;

import com.torneno.ix.data.ApplicationHaul;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A type of object that imports and exports carry, known by its key (such as "page").
 *
 * @param <H> the haul of the objects of this type
 * @param <I> the class of the objects' local ids
 * @param <U> the class of the objects' uuids
 */
public final class Type<H extends Haul<I, U>, I, U> {
  private static final Map<String, Type<?, ?, ?>> BY_KEY = new LinkedHashMap<String, Type<?, ?, ?>>();

  public static final Type<ApplicationHaul, Long, String> APPLICATION = new Type<ApplicationHaul, Long, String>(
      "application", String.class);
  public static final Type<Haul<Long, String>, Long, String> PORTAL_PAGE = new Type<Haul<Long, String>, Long, String>(
      "page", String.class);
  public static final Type<Haul<Long, String>, Long, String> PROCESS_MODEL = new Type<Haul<Long, String>, Long, String>(
      "processModel", String.class);

  /**
   * Every type, in the order declared above.
   */
  public static final Set<Type<?, ?, ?>> ALL_TYPES =
      Collections.unmodifiableSet(new LinkedHashSet<Type<?, ?, ?>>(BY_KEY.values()));

  private final String key;
  private final Class<U> uuidClass;

  private Type(String key, Class<U> uuidClass) {
    this.key = key;
    this.uuidClass = uuidClass;
    BY_KEY.put(key, this);
  }

  /**
   * Returns the type with the given key, or null when there is none.
   */
  public static Type<?, ?, ?> get(String key) {
    return BY_KEY.get(key);
  }

  public String getKey() {
    return key;
  }

  public Class<U> getUuidClass() {
    return uuidClass;
  }

  @Override
  public String toString() {
    return key;
  }
}
