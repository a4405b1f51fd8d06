package com.torneno.services;

/**
 * A user's context that runs with the rights granted by another user, the grantor.
 */
public class EscalatedServiceContext extends UserServiceContext {

  protected EscalatedServiceContext(String username, String grantorUsername) {
    super(username, grantorUsername);
  }

  protected EscalatedServiceContext(ServiceContext sc, String grantorUsername) {
    super(sc, grantorUsername);
  }
}
