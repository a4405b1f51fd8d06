package com.torneno.suiteapi.common;

import com.torneno.services.ContextSensitiveService;

/**
 * The synchronization service of the forums.
 */
public interface SynchronizationService extends ContextSensitiveService {
}
