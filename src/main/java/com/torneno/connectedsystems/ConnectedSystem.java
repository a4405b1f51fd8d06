package com.torneno.connectedsystems;

import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.type.TypedValue;

/**
 * Callers of getSharedConfigParameters must handle null, since no parameters are ever supplied.
 */
public class ConnectedSystem extends Content {

  /**
   * Returns the shared config parameters of a connected system. Not supported here; always returns null.
   * 
   */
  public TypedValue getSharedConfigParameters() {
    return null;
  }
}
