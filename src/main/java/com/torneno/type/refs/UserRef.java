/*
 * An immutable user reference whose equals and hashCode depend only on the user name string, so
 * equal names give interchangeable keys in maps and sets.
 */
package com.torneno.type.refs;

import java.io.Serializable;

/**
 * A reference to a user by user name.
 */
public final class UserRef implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String username;

  public UserRef(String username) {
    this.username = username;
  }

  @Override
  public boolean equals(Object obj) {
    // A null user name makes equals and hashCode throw NullPointerException.
    return obj instanceof UserRef && username.equals(((UserRef) obj).username);
  }

  @Override
  public int hashCode() {
    return username.hashCode();
  }
}
