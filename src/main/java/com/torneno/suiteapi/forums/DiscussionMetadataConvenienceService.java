package com.torneno.suiteapi.forums;

import com.torneno.services.ContextSensitiveService;

/**
 * The convenience service of the forums.
 */
public interface DiscussionMetadataConvenienceService extends ContextSensitiveService {
}
