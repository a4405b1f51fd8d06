package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The changes a new role map made to a content item's roles.
 */
public class RoleMapChanges implements Serializable {
  private static final long serialVersionUID = 1L;
}
