package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * The criteria of a group search (GroupService.findGroupsPaging and its kin).
 */
public class GroupSearch implements Serializable {
}
