package com.torneno.suiteapi.forums;

import com.torneno.services.ContextSensitiveService;

/**
 * The search service of the forums.
 */
public interface ForumsSearchService extends ContextSensitiveService {
}
