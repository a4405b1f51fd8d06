package com.torneno.suiteapi.portal.portlets.discussionthreads;

import com.torneno.services.ContextSensitiveService;

/**
 * The service of the discussion threads portlet.
 */
public interface DiscussionPortletService extends ContextSensitiveService {
}
