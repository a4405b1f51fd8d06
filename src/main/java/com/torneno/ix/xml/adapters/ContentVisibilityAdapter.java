package com.torneno.ix.xml.adapters;

import com.torneno.suiteapi.content.ContentConstants;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes a content visibility mask as the names of its flags, separated by spaces (for example
 * "hierarchy searchable indexable" for the default), and reads such a list back into the mask.
 */
public class ContentVisibilityAdapter extends XmlAdapter<String, Integer> {
  private static final int[] FLAGS = { ContentConstants.VIS_HIERARCHY, ContentConstants.VIS_SEARCHABLE,
      ContentConstants.VIS_SYSTEM, ContentConstants.VIS_QUOTA, ContentConstants.VIS_UNLOGGED,
      ContentConstants.VIS_INDEXABLE, ContentConstants.VIS_ADVERTISE };
  private static final String[] NAMES = { "hierarchy", "searchable", "system", "quota", "unlogged", "indexable",
      "advertise" };

  @Override
  public String marshal(Integer visibility) {
    if (visibility == null) {
      return null;
    }
    StringBuilder names = new StringBuilder();
    for (int i = 0; i < FLAGS.length; i++) {
      if ((visibility.intValue() & FLAGS[i]) != 0) {
        names.append(names.length() == 0 ? "" : " ").append(NAMES[i]);
      }
    }
    return names.toString();
  }

  /**
   * @throws IllegalArgumentException for a name that is not a visibility flag
   */
  @Override
  public Integer unmarshal(String names) {
    if (names == null) {
      return null;
    }
    int visibility = 0;
    for (String name : names.trim().split("\\s+")) {
      if (name.length() > 0) {
        visibility |= FLAGS[indexOf(name)];
      }
    }
    return Integer.valueOf(visibility);
  }

  private static int indexOf(String name) {
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equals(name)) {
        return i;
      }
    }
    throw new IllegalArgumentException("Unknown visibility flag: " + name);
  }
}
