/*
 * Maps a content type and an optional subtype to the Content subclass that represents it, testing
 * the branches in order and throwing IllegalArgumentException when none match. Document and
 * application types ignore the subtype, while rule and custom types need an exact subtype.
 */
package com.torneno.suiteapi.content;

import com.torneno.connectedsystems.ConnectedSystem;
import com.torneno.rules.dt.DecisionTable;
import com.torneno.suiteapi.applications.Application;
import com.torneno.suiteapi.knowledge.Document;
import com.torneno.suiteapi.rules.Constant;
import com.torneno.suiteapi.rules.RulesFolder;
import com.torneno.type.external.config.content.DataStoreConfigContent;

/**
 * Picks the bean class for a content item from its type and subtype.
 */
public final class ContentBeanFactory implements ContentConstants {

  private ContentBeanFactory() {
  }

  /**
   * @throws IllegalArgumentException when no bean class serves the type and subtype
   */
  public static Class<? extends Content> getContentClass(Long type, Long subtype) {
    // A null type fails here with a NullPointerException before any check.
    int t = type.intValue();
    // A null subtype is read as -1 so the int comparisons below never unbox null.
    int s = subtype == null ? -1 : subtype.intValue();
    if (t == TYPE_DOCUMENT) {
      return Document.class;
    } else if (t == TYPE_FOLDER) {
      // Any folder subtype other than the rules one yields the plain Folder class.
      return s == SUBTYPE_FOLDER_RULES ? RulesFolder.class : Folder.class;
    } else if (t == TYPE_RULE && s == SUBTYPE_RULE_CONSTANT) {
      return Constant.class;
    } else if (t == TYPE_RULE && s == SUBTYPE_RULE_DECISION_TABLE) {
      return DecisionTable.class;
    } else if (t == TYPE_APPLICATION) {
      return Application.class;
    } else if (t == TYPE_CUSTOM && s == SUBTYPE_CONNECTED_SYSTEM) {
      return ConnectedSystem.class;
    } else if (t == TYPE_CUSTOM && s == SUBTYPE_DATA_STORE_CONFIG) {
      return DataStoreConfigContent.class;
    }
    throw new IllegalArgumentException("Unrecognized content type " + type + " with subtype " + subtype);
  }
}
