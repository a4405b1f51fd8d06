package com.torneno.suiteapi.administration;

import com.torneno.services.ContextSensitiveService;

/**
 * The engine service behind the administration console.
 */
public interface AdministrationService extends ContextSensitiveService {
}
