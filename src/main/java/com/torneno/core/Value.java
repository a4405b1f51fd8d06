package com.torneno.core;

/**
 * A value of a core type.
 *
 * @param <T> the class of the values of the type
 */
public final class Value<T> {

  private final Type<T> type;
  private final T value;

  public Value(Type<T> type, T value) {
    this.type = type;
    this.value = value;
  }

  public Type<T> getType() {
    return type;
  }

  public T getValue() {
    return value;
  }
}
