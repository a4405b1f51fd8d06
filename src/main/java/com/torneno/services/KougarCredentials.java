package com.torneno.services;

/**
 * The credentials sent to the engine with each call.
 */
public interface KougarCredentials {

  String getIdentity();
}
