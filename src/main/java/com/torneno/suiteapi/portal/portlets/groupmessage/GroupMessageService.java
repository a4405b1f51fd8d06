package com.torneno.suiteapi.portal.portlets.groupmessage;

import com.torneno.services.ContextSensitiveService;

/**
 * The service of the group message portlet.
 */
public interface GroupMessageService extends ContextSensitiveService {
}
