package com.torneno.services;

import java.io.Serializable;

/**
 * An identity that is nothing but the user name.
 */
public class SimpleASLIdentity implements ASLIdentity, Serializable {
  private static final long serialVersionUID = 1L;

  private final String identity;

  public SimpleASLIdentity(String identity) {
    this.identity = identity;
  }

  @Override
  public String getIdentity() {
    return identity;
  }
}
