package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;

/**
 * The statistics service of collaboration.
 */
public interface StatisticsService extends ContextSensitiveService {
}
