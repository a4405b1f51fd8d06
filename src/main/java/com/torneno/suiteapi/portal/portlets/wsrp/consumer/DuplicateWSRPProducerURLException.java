package com.torneno.suiteapi.portal.portlets.wsrp.consumer;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a WSRP producer is registered under a URL that another producer has.
 */
public class DuplicateWSRPProducerURLException extends AppianException {
}
