package com.torneno.suiteapi.portal.portlets.wsrp.consumer;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a WSRP producer is unknown or cannot be registered.
 */
public class InvalidWSRPProducerException extends AppianException {
}
