package com.torneno.ix.xml.adapters;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes the id of a group's security map as the text of its element, and reads it back.
 */
public class GroupSecurityMapAdapter extends XmlAdapter<String, Long> {

  @Override
  public String marshal(Long securityMapId) {
    return securityMapId == null ? null : securityMapId.toString();
  }

  @Override
  public Long unmarshal(String text) {
    return text == null || text.trim().length() == 0 ? null : Long.valueOf(text.trim());
  }
}
