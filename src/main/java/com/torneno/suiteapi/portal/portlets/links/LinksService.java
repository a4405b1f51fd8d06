package com.torneno.suiteapi.portal.portlets.links;

import com.torneno.services.ContextSensitiveService;

/**
 * The service of the links portlet.
 */
public interface LinksService extends ContextSensitiveService {
}
