package com.torneno.suiteapi.portal.portlets.wsrp.consumer;

import java.io.Serializable;

/**
 * A registered WSRP producer (AdministrationService.registerWSRPProducer).
 */
public class PersistedWSRPProducer implements Serializable {
}
