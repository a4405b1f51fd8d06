package com.torneno.suiteapi.portal.portlets.miniwebsite;

import com.torneno.services.ContextSensitiveService;

/**
 * The body service of the mini web site portlet.
 */
public interface MiniBodyService extends ContextSensitiveService {
}
