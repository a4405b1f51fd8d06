package com.torneno.suiteapi.forums;

import com.torneno.services.ContextSensitiveService;

/**
 * The metadata service of the forums.
 */
public interface DiscussionMetadataCoreService extends ContextSensitiveService {
}
