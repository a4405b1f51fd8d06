package com.torneno.process.common.util;

import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.suiteapi.process.TypedVariableTypes;

/**
 * Helpers for process attachments.
 */
public class AttachmentsUtil {

  /**
   * The typed-variable type code for objects of the given object type mapping code, or -1 when
   * attachments of that kind have no typed-variable type.
   */
  public static int getTypedVariableForObjectTypeMapping(Integer objectType_) {
    int objectType = objectType_ != null ? objectType_.intValue() : -1;
    switch (objectType) {
      case ObjectTypeMapping.LO_USER:
        return TypedVariableTypes.TYPE_USER;
      case ObjectTypeMapping.LO_GROUP:
        return TypedVariableTypes.TYPE_GROUP;
      case ObjectTypeMapping.LO_FOLDER:
        return TypedVariableTypes.TYPE_FOLDER;
      case ObjectTypeMapping.LO_DOCUMENT:
        return TypedVariableTypes.TYPE_DOCUMENT;
      case ObjectTypeMapping.LO_PAGE:
        return TypedVariableTypes.TYPE_PAGE;
      case ObjectTypeMapping.LO_DISCUSSION_THREAD:
        return TypedVariableTypes.TYPE_THREAD;
      default:
        return -1;
    }
  }
}
