package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;

/**
 * The reporting service of collaboration.
 */
public interface ReportingService extends ContextSensitiveService {
}
