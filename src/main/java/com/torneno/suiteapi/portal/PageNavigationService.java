package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveService;

/**
 * The page navigation service of the portal.
 */
public interface PageNavigationService extends ContextSensitiveService {
}
