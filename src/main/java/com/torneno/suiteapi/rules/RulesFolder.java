/*
 * Creates folders of the rules subtype, adding the public and inherit-all security flags on
 * construction.
 */
package com.torneno.suiteapi.rules;

import com.torneno.suiteapi.content.Folder;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder={})
public class RulesFolder extends Folder {

  public RulesFolder () {
    super(SUBTYPE_FOLDER_RULES);

    addSecurity(SEC_PUBLIC | SEC_INH_ALL);
  }
}
