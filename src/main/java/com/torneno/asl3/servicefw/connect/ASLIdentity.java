package com.torneno.asl3.servicefw.connect;

/**
 * The name under which a caller is known to the services.
 */
public interface ASLIdentity {

  String getIdentity();
}
