package com.torneno.kougar.mapper;

import java.util.List;

/**
 * One named entry of an engine dictionary, which is a list of {@code Object[]{name, value, ...}}.
 */
public class Tuple {

  private final String name;
  private final Object value;

  public Tuple(String name, Object value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }

  /**
   * One tuple per dictionary entry, in the dictionary's order.
   */
  public static Tuple[] createTuples(List dictionary) {
    Tuple[] tuples = new Tuple[dictionary.size()];
    for (int i = 0; i < tuples.length; i++) {
      Object[] entry = (Object[]) dictionary.get(i);
      tuples[i] = new Tuple((String) entry[0], entry[1]);
    }
    return tuples;
  }

  /**
   * The first tuple with the given name, or null if there is none.
   */
  public static Tuple findFirstTupleNamed(String name, Tuple[] tuples) {
    for (Tuple tuple : tuples) {
      if (name.equals(tuple.getName())) {
        return tuple;
      }
    }
    return null;
  }
}
