package com.torneno.suiteapi.process;

import com.torneno.services.ContextSensitiveService;

/**
 * The exception handler service of the process engine.
 */
public interface ExceptionHandlerService extends ContextSensitiveService {
}
