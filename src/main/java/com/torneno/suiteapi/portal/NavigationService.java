package com.torneno.suiteapi.portal;

import com.torneno.services.ContextSensitiveService;

/**
 * The navigation service of the portal.
 */
public interface NavigationService extends ContextSensitiveService {
}
