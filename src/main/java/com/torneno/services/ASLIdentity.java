package com.torneno.services;

/**
 * Identity of a caller of the services; users and user profiles are identities.
 */
public interface ASLIdentity extends com.torneno.asl3.servicefw.connect.ASLIdentity {
}
