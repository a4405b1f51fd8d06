package com.torneno.suiteapi.portal.portlets.wsrp.consumer;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when no WSRP producer is registered under a URL.
 */
public class InvalidWSRPProducerURLException extends AppianException {
}
