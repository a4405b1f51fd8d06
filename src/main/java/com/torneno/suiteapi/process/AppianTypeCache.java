package com.torneno.suiteapi.process;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers, per kind of object, the ids that beans refer to, with a display name for each id once
 * one is known. The kinds are the typed-variable type codes of those objects.
 */
public class AppianTypeCache {

  public static final int AT_USERS = TypedVariableTypes.TYPE_USER;
  public static final int AT_GROUPS = TypedVariableTypes.TYPE_GROUP;
  public static final int AT_FOLDERS = TypedVariableTypes.TYPE_FOLDER;
  public static final int AT_DOCS = TypedVariableTypes.TYPE_DOCUMENT;
  public static final int AT_PAGES = TypedVariableTypes.TYPE_PAGE;
  public static final int AT_THREADS = TypedVariableTypes.TYPE_THREAD;

  private static final int[] KINDS = {AT_USERS, AT_GROUPS, AT_FOLDERS, AT_DOCS, AT_PAGES, AT_THREADS};

  /**
   * Kind to (id to display name, null until set), in the order the ids were added.
   */
  private final Map<Integer, Map<Object, String>> _types = new HashMap<Integer, Map<Object, String>>();

  public AppianTypeCache() {
    for (int kind : KINDS) {
      _types.put(kind, new LinkedHashMap<Object, String>());
    }
  }

  /**
   * Adds the id under the kind. A null id, or a type code that is not one of the AT_ kinds, adds
   * nothing.
   */
  public void addAppianType(int kind_, Object id_) {
    Map<Object, String> ids = _types.get(kind_);
    if (ids != null && id_ != null && !ids.containsKey(id_)) {
      ids.put(id_, null);
    }
  }

  /**
   * Adds a typed variable's value under its type code: each element of the array when the
   * variable is multiple, the value itself otherwise.
   */
  public void addAppianTypeOrTypes(int type_, boolean multiple_, Object value_) {
    if (multiple_ && value_ instanceof Object[]) {
      for (Object id : (Object[]) value_) {
        addAppianType(type_, id);
      }
    } else {
      addAppianType(type_, value_);
    }
  }

  /**
   * Adds the id under the kind, if not there yet, and sets its display name.
   */
  public void setDisplayName(int kind_, Object id_, String displayName_) {
    Map<Object, String> ids = _types.get(kind_);
    if (ids != null && id_ != null) {
      ids.put(id_, displayName_);
    }
  }

  /**
   * The ids gathered under the kind, each with its display name or null; empty for a code that is
   * not one of the AT_ kinds.
   */
  public Map<Object, String> getAppianTypes(int kind_) {
    Map<Object, String> ids = _types.get(kind_);
    return ids != null ? ids : new HashMap<Object, String>();
  }
}
