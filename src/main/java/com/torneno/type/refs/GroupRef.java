/*
 * An immutable group reference whose equals and hashCode depend only on the UUID string, so equal
 * UUIDs give interchangeable keys in maps and sets.
 */
package com.torneno.type.refs;

import java.io.Serializable;

/**
 * A reference to a group by its UUID.
 */
public final class GroupRef implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String uuid;

  public GroupRef(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public boolean equals(Object obj) {
    // A null UUID makes equals and hashCode throw NullPointerException.
    return obj instanceof GroupRef && uuid.equals(((GroupRef) obj).uuid);
  }

  @Override
  public int hashCode() {
    return uuid.hashCode();
  }
}
