package com.torneno.suiteapi.applications;

import com.torneno.services.ContextSensitiveService;

/**
 * The engine service that stores applications.
 */
public interface ApplicationService extends ContextSensitiveService {
}
