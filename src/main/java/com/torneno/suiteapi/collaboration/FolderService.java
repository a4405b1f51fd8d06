package com.torneno.suiteapi.collaboration;

import com.torneno.services.ContextSensitiveService;

/**
 * The folder service of collaboration.
 */
public interface FolderService extends ContextSensitiveService {
}
