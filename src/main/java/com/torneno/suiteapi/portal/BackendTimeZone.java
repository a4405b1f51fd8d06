/*
 * Adds two arrays, transition timestamps and their offsets, to the simple time zone bean, stored
 * and returned exactly as given.
 */
package com.torneno.suiteapi.portal;

import java.sql.Timestamp;

public class BackendTimeZone extends BackendTimeZoneSimple {

  private Timestamp[] transitions;
  private Integer[]   transitionsOffset;

  public Integer[] getTransitionsOffset() {
    return transitionsOffset;
  }
  /**
   * Keeps the caller's array itself, not a copy, so later edits show through the getter.
   */
  public void setTransitionsOffset(Integer[] offset_) {
    transitionsOffset = offset_;
  }
  public Timestamp[] getTransitions() {
    return transitions;
  }
  public void setTransitions(Timestamp[] transitions_) {
    transitions = transitions_;
  }

}
