package com.torneno.suiteapi.process.analytics2;

import com.torneno.services.ContextSensitiveService;

/**
 * The process reporting service.
 */
public interface ProcessAnalyticsService extends ContextSensitiveService {
}
