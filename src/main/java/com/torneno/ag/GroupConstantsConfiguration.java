/*
 * Supplies the maximum sizes of the first, middle and last name. Each getter reads its key through
 * the inherited getInt and falls back to the same default of 255 when the key is unset.
 */
package com.torneno.ag;

import com.torneno.common.config.AbstractConfiguration;

/**
 * Limits of user and group fields, read under "conf.group" (e.g. conf.group.firstNameMaxSize).
 */
public class GroupConstantsConfiguration extends AbstractConfiguration {
  private static final String FIRST_NAME_MAX_SIZE_KEY = "firstNameMaxSize";
  private static final String MIDDLE_NAME_MAX_SIZE_KEY = "middleNameMaxSize";
  private static final String LAST_NAME_MAX_SIZE_KEY = "lastNameMaxSize";
  /**
   * Shared fallback for all three limits, so an unset lastNameMaxSize yields 255.
   */
  private static final int NAME_MAX_SIZE_DEFAULT = 255;

  public GroupConstantsConfiguration() {
    // With this prefix, each key below resolves as conf.group.<key>.
    super("conf.group");
  }

  public int getFirstNameMaxSize() {
    return getInt(FIRST_NAME_MAX_SIZE_KEY, NAME_MAX_SIZE_DEFAULT);
  }

  public int getMiddleNameMaxSize() {
    return getInt(MIDDLE_NAME_MAX_SIZE_KEY, NAME_MAX_SIZE_DEFAULT);
  }

  public int getLastNameMaxSize() {
    return getInt(LAST_NAME_MAX_SIZE_KEY, NAME_MAX_SIZE_DEFAULT);
  }
}
