package com.torneno.suiteapi.process;

import com.torneno.services.ContextSensitiveService;

/**
 * The design service of the process engine.
 */
public interface ProcessDesignService extends ContextSensitiveService {
}
