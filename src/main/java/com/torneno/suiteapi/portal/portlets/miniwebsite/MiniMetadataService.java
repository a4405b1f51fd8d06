package com.torneno.suiteapi.portal.portlets.miniwebsite;

import com.torneno.services.ContextSensitiveService;

/**
 * The metadata service of the mini web site portlet.
 */
public interface MiniMetadataService extends ContextSensitiveService {
}
