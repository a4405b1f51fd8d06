package com.torneno.suiteapi.portal.portlets.leadermessage;

import com.torneno.services.ContextSensitiveService;

/**
 * The service of the leader message portlet.
 */
public interface LeaderMessageService extends ContextSensitiveService {
}
