package com.torneno.asi.components.merge;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Merges values into a template: each key written between the start and end delimiters is
 * replaced with its value.
 */
public interface TemplateMerger {

  /**
   * Sets a merger property, such as "startDelimiter" or "endDelimiter".
   */
  void setProperty(String name, String value);

  /**
   * Reads the template from the input, replaces the keys found in the map with their values and
   * writes the result to the output. Keys that the map lacks stay as written.
   */
  void substituteForKeys(InputStream template, OutputStream result, Map<String, String> values);
}
