package com.torneno.suiteapi.personalization;

import java.io.Serializable;

/**
 * A member viewing policy that groups of a group type can take.
 */
public class GroupMemberViewingPolicy implements Serializable {
}
