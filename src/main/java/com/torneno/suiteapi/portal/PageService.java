package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveService;

/**
 * The page service of the portal.
 */
public interface PageService extends ContextSensitiveService {
}
