package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;

/**
 * The user service of collaboration.
 */
public interface CollaborationUserService extends ContextSensitiveService {
}
