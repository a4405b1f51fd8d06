package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * A group with the roles a user holds in it, as GroupService.getGroupSummaryForUser returns it.
 */
public class GroupSummary implements Serializable {
}
