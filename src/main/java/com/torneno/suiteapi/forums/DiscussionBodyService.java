package com.torneno.suiteapi.forums;

import com.torneno.services.ContextSensitiveService;

/**
 * The message body service of the forums.
 */
public interface DiscussionBodyService extends ContextSensitiveService {
}
