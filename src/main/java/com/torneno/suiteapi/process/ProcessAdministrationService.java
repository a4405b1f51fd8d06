package com.torneno.suiteapi.process;

import com.torneno.services.ContextSensitiveService;

/**
 * The administration service of the process engine.
 */
public interface ProcessAdministrationService extends ContextSensitiveService {
}
