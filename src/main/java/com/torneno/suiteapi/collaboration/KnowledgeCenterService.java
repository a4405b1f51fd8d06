package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;

/**
 * The knowledge center service of collaboration.
 */
public interface KnowledgeCenterService extends ContextSensitiveService {
}
