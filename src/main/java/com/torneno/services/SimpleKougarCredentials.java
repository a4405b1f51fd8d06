package com.torneno.services;

import java.io.Serializable;

/**
 * Credentials that carry only the user name; the engine looks up the rest.
 */
public class SimpleKougarCredentials implements KougarCredentials, Serializable {
  private static final long serialVersionUID = 1L;

  private final String identity;

  public SimpleKougarCredentials(String identity) {
    this.identity = identity;
  }

  @Override
  public String getIdentity() {
    return identity;
  }
}
