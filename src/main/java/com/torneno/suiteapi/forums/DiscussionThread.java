package com.torneno.suiteapi.forums;

import java.io.Serializable;

/**
 * A discussion thread of a forum, which holds messages.
 */
public class DiscussionThread implements Serializable {
}
