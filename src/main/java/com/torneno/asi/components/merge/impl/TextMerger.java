/*
 * Reads the whole template into one string and scans it from left to right for start delimiters,
 * pairing each with the next end delimiter after it. The text between them is the key. Keys in the
 * map become their values, other keys are copied with their delimiters, and the merged text is
 * written as UTF-8.
 */
package com.torneno.asi.components.merge.impl;

import com.torneno.asi.components.merge.TemplateMerger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Merges values into a UTF-8 text template. With delimiters "{" and "}", "Task {name} is due"
 * and name=Review give "Task Review is due".
 */
public class TextMerger implements TemplateMerger {

  private String startDelimiter = "{";
  private String endDelimiter = "}";

  @Override
  public void setProperty(String name, String value) {
    if ("startDelimiter".equals(name)) {
      startDelimiter = value;
    } else if ("endDelimiter".equals(name)) {
      endDelimiter = value;
    }
  }

  @Override
  public void substituteForKeys(InputStream template, OutputStream result, Map<String, String> values) {
    try {
      String text = IOUtils.toString(template, StandardCharsets.UTF_8);
      StringBuilder merged = new StringBuilder();
      int from = 0;
      int start;
      while ((start = text.indexOf(startDelimiter, from)) >= 0) {
        // Searching past the start delimiter keeps equal delimiters, such as "%" and "%", from
        // matching themselves.
        int end = text.indexOf(endDelimiter, start + startDelimiter.length());
        if (end < 0) {
          // An unclosed start delimiter stops the scan, and the tail is then copied unchanged.
          break;
        }
        String key = text.substring(start + startDelimiter.length(), end);
        merged.append(text, from, start);
        if (values.containsKey(key)) {
          // A key mapped to null appends "null", since containsKey is still true for it.
          merged.append(values.get(key));
        } else {
          merged.append(text, start, end + endDelimiter.length());
        }
        // The scan resumes after the end delimiter, so "{a}{b}" yields key a, then key b.
        from = end + endDelimiter.length();
      }
      merged.append(text.substring(from));
      result.write(merged.toString().getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException("Could not merge the template", e);
    }
  }
}
