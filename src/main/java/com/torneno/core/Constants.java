package com.torneno.core;

import java.util.TimeZone;

/**
 * Constants of the core types.
 */
public class Constants {

  /**
   * Greenwich Mean Time, the zone of every engine timestamp.
   */
  public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
}
